/*
 * Models vxori with arguments vd and vs1 typed by VR.get() and an immediate imm of Type.CARD(8),
 * the same layout as vsri. The outer singleton is built on the first get(). Its constructor
 * fetches the nested "instruction" singleton and stores it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vxori extends MetaOperation {
  private static vxori instance = null;

  public static vxori get() {
    if (null == instance)
      instance = new vxori();
    return instance;
  }

  private vxori() {
    super("vxori", "vxori", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    // imm is the only argument here created without an ArgumentMode, and it comes last, after both
    // registers.
    addArgument(new MetaArgument("imm", Type.CARD(8)));
    addShortcut("#root", instruction_vxori.get());
  }

  private static final class instruction_vxori extends MetaOperation {
    private static instruction_vxori instance = null;

    public static instruction_vxori get() {
      if (null == instance)
        instance = new instruction_vxori();
      return instance;
    }

    private instruction_vxori() {
      super("vxori", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("imm", Type.CARD(8)));
    }

  }

}
