/*
 * Holds operation metadata for vst with three arguments: rs1 typed by X.get(), vs3 typed by
 * VR.get(), and an immediate of Type.CARD(5). The outer singleton points to its nested
 * "instruction" twin through the "#root" shortcut. The twin repeats the three arguments in the
 * same order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vst extends MetaOperation {
  private static vst instance = null;

  public static vst get() {
    if (null == instance)
      instance = new vst();
    return instance;
  }

  private vst() {
    super("vst", "vst", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.NA));
    // The immediate here is Type.CARD(5), compared with CARD(8) in vsri and vxori.
    addArgument(new MetaArgument("imm", Type.CARD(5)));
    addShortcut("#root", instruction_vst.get());
  }

  private static final class instruction_vst extends MetaOperation {
    private static instruction_vst instance = null;

    public static instruction_vst get() {
      if (null == instance)
        instance = new instruction_vst();
      return instance;
    }

    private instruction_vst() {
      super("vst", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("imm", Type.CARD(5)));
    }

  }

}
