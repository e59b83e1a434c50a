/*
 * Publishes the metadata for one operation through a static get(): the first call builds a record
 * with rd as output and rs2 and rs1 as inputs, and the constructor attaches a nested
 * instruction-level record, built the same way, as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amomin_d extends MetaOperation {
  private static amomin_d instance = null;

  public static amomin_d get() {
    if (null == instance)
      instance = new amomin_d();
    return instance;
  }

  private amomin_d() {
    super("amomin_d", "amomin_d", false, false, false, true, true, true, 128);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_amomin_d.get());
  }

  private static final class instruction_amomin_d extends MetaOperation {
    private static instruction_amomin_d instance = null;

    /**
     * Same lazy pattern as the outer get(): the nested record is built when the outer constructor
     * asks for the shortcut target, and the stored object is returned afterwards.
     */
    public static instruction_amomin_d get() {
      if (null == instance)
        instance = new instruction_amomin_d();
      return instance;
    }

    private instruction_amomin_d() {
      super("amomin_d", "instruction", true, false, false, true, true, true, 128);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
