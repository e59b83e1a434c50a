/*
 * Defines the operation named vslide: vd is the output of type VR, vs1 is an input of type VR and
 * rs2 is an input of type X. A nested operation with identical arguments is its "#root" shortcut.
 * Both are reached through lazy get() methods.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vslide extends MetaOperation {
  private static vslide instance = null;

  /**
   * Constructs the single instance on the first call and returns the cached object afterwards.
   */
  public static vslide get() {
    if (null == instance)
      instance = new vslide();
    return instance;
  }

  private vslide() {
    super("vslide", "vslide", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    // The third argument has type X rather than VR, unlike the first two.
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_vslide.get());
  }

  private static final class instruction_vslide extends MetaOperation {
    private static instruction_vslide instance = null;

    public static instruction_vslide get() {
      if (null == instance)
        instance = new instruction_vslide();
      return instance;
    }

    private instruction_vslide() {
      super("vslide", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }

  }
}
