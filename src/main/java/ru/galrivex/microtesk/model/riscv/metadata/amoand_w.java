/*
 * Builds the metadata record for one operation: three register arguments, rd as output and rs2 and
 * rs1 as inputs, plus a "#root" shortcut to a nested instruction-level record with the same name
 * and arguments. Each level is a lazily created singleton, and constructing the outer one builds
 * the inner one first through its get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amoand_w extends MetaOperation {
  private static amoand_w instance = null;

  public static amoand_w get() {
    // The first call creates and stores the object, and later calls return it, so the argument
    // lists are built only once.
    if (null == instance)
      instance = new amoand_w();
    return instance;
  }

  private amoand_w() {
    super("amoand_w", "amoand_w", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_amoand_w.get());
  }

  private static final class instruction_amoand_w extends MetaOperation {
    private static instruction_amoand_w instance = null;

    public static instruction_amoand_w get() {
      if (null == instance)
        instance = new instruction_amoand_w();
      return instance;
    }

    private instruction_amoand_w() {
      super("amoand_w", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
