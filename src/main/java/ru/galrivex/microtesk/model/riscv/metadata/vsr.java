/*
 * Declares metadata for vsr, an operation with three arguments, vd, vs1 and vs2, all typed by
 * VR.get() with mode NA. The public singleton is the outer operation, whose type name repeats its
 * own name. A private nested singleton typed "instruction" carries the same argument list and is
 * attached through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vsr extends MetaOperation {
  private static vsr instance = null;

  public static vsr get() {
    if (null == instance)
      instance = new vsr();
    return instance;
  }

  private vsr() {
    super("vsr", "vsr", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    // Calling the nested get() here makes sure that singleton exists before the outer constructor
    // finishes.
    addShortcut("#root", instruction_vsr.get());
  }

  private static final class instruction_vsr extends MetaOperation {
    private static instruction_vsr instance = null;

    public static instruction_vsr get() {
      if (null == instance)
        instance = new instruction_vsr();
      return instance;
    }

    private instruction_vsr() {
      super("vsr", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    }

  }

}
