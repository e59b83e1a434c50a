/*
 * Declares one operation's metadata as two singletons joined by the "#root" shortcut; both list rd
 * as output and rs2 then rs1 as inputs, and differ only in the category string and the first
 * boolean given to MetaOperation.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amomin_w extends MetaOperation {
  private static amomin_w instance = null;

  public static amomin_w get() {
    if (null == instance)
      instance = new amomin_w();
    return instance;
  }

  private amomin_w() {
    super("amomin_w", "amomin_w", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // Building the outer record calls instruction_amomin_w.get(), so the nested record is created
    // here on first use and its instance field is set before the shortcut is added.
    addShortcut("#root", instruction_amomin_w.get());
  }

  private static final class instruction_amomin_w extends MetaOperation {
    private static instruction_amomin_w instance = null;

    public static instruction_amomin_w get() {
      if (null == instance)
        instance = new instruction_amomin_w();
      return instance;
    }

    private instruction_amomin_w() {
      super("amomin_w", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
