/*
 * Builds mulhu operation metadata as a singleton created on first use, taking an output rd and
 * inputs rs1 and rs2 typed by X.get(). Its nested record, reached through the "#root" shortcut,
 * carries the identical argument list.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mulhu extends MetaOperation {
  private static mulhu instance = null;

  public static mulhu get() {
    if (null == instance)
      instance = new mulhu();
    return instance;
  }

  private mulhu() {
    super("mulhu", "mulhu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    // Because the nested get is called here, instruction_mulhu exists as soon as mulhu does, and
    // later calls to it return that same object.
    addShortcut("#root", instruction_mulhu.get());
  }

  private static final class instruction_mulhu extends MetaOperation {
    private static instruction_mulhu instance = null;

    public static instruction_mulhu get() {
      if (null == instance)
        instance = new instruction_mulhu();
      return instance;
    }

    private instruction_mulhu() {
      super("mulhu", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }

  }
}
