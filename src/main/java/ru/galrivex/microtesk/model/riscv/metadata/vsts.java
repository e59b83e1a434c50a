/*
 * Defines metadata for vsts with four arguments: rs1 and rs2 typed by X.get(), vs3 typed by
 * VR.get(), and imm of Type.CARD(5). get() builds the outer operation once. That construction in
 * turn builds the nested "instruction" singleton and records it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vsts extends MetaOperation {
  private static vsts instance = null;

  public static vsts get() {
    if (null == instance)
      instance = new vsts();
    return instance;
  }

  private vsts() {
    super("vsts", "vsts", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("imm", Type.CARD(5)));
    addShortcut("#root", instruction_vsts.get());
  }

  private static final class instruction_vsts extends MetaOperation {
    private static instruction_vsts instance = null;

    public static instruction_vsts get() {
      if (null == instance)
        instance = new instruction_vsts();
      return instance;
    }

    private instruction_vsts() {
      // This nested copy declares the same four arguments in the same order as the outer
      // constructor; editing one list does not change the other.
      super("vsts", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("imm", Type.CARD(5)));
    }

  }

}
