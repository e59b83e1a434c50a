/*
 * Describes vsub as operation metadata with three VR.get() arguments, vd, vs1 and vs2, each in
 * mode NA; vsr and vxor use the same shape. A private nested singleton of type "instruction"
 * carries the same arguments and is exposed as the "#root" shortcut of the outer one.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vsub extends MetaOperation {
  private static vsub instance = null;

  public static vsub get() {
    if (null == instance)
      instance = new vsub();
    return instance;
  }

  private vsub() {
    super("vsub", "vsub", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    addShortcut("#root", instruction_vsub.get());
  }

  /**
   * The class is private, so code outside vsub cannot name it. The outer constructor is the only
   * caller of its get() in this file.
   */
  private static final class instruction_vsub extends MetaOperation {
    private static instruction_vsub instance = null;

    public static instruction_vsub get() {
      if (null == instance)
        instance = new instruction_vsub();
      return instance;
    }

    private instruction_vsub() {
      super("vsub", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    }

  }

}
