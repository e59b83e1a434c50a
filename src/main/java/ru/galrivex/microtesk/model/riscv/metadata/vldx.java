/*
 * Holds vldx metadata in a shared object built on first use, with arguments vd, rs1, vs2 and imm.
 * A "#root" shortcut points to a nested instruction operation declaring the same four. The nested
 * singleton is created from the outer constructor, so the outer get() alone sets up both.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vldx extends MetaOperation {
  private static vldx instance = null;

  public static vldx get() {
    if (null == instance)
      instance = new vldx();
    return instance;
  }

  private vldx() {
    super("vldx", "vldx", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
    // Here the third operand, vs2, takes VR.get() rather than X.get(), so two VR.get() arguments
    // surround one X.get() argument.
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("imm", Type.CARD(5)));
    addShortcut("#root", instruction_vldx.get());
  }

  private static final class instruction_vldx extends MetaOperation {
    private static instruction_vldx instance = null;

    public static instruction_vldx get() {
      if (null == instance)
        instance = new instruction_vldx();
      return instance;
    }

    private instruction_vldx() {
      super("vldx", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("imm", Type.CARD(5)));
    }
  }
}
