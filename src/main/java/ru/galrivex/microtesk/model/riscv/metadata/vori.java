/*
 * Builds the vori operation metadata once, with vd as output and vs1 as input, both typed by
 * VR.get(), plus an imm argument of Type.CARD(8). A nested record repeating all three arguments is
 * registered under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vori extends MetaOperation {
  private static vori instance = null;

  public static vori get() {
    if (null == instance)
      instance = new vori();
    return instance;
  }

  private vori() {
    super("vori", "vori", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    // imm uses Type.CARD(8) here, not the Type.CARD(12) used by ori, lw and print_imm12, and gets
    // no ArgumentMode.
    addArgument(new MetaArgument("imm", Type.CARD(8)));
    // The nested singleton is built here, as part of constructing vori.
    addShortcut("#root", instruction_vori.get());
  }

  private static final class instruction_vori extends MetaOperation {
    private static instruction_vori instance = null;

    public static instruction_vori get() {
      if (null == instance)
        instance = new instruction_vori();
      return instance;
    }

    private instruction_vori() {
      super("vori", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(8)));
    }

  }
}
