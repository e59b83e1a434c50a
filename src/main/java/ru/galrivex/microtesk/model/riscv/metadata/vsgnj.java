/*
 * Defines the operation named vsgnj, with vd as output and vs1 and vs2 as inputs, all of type VR.
 * It attaches a nested operation repeating those arguments as the "#root" shortcut. Both objects
 * are created lazily and shared through their get() methods.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vsgnj extends MetaOperation {
  private static vsgnj instance = null;

  /**
   * Lazily creates the single vsgnj instance on the first call and returns that same object on
   * every later call.
   */
  public static vsgnj get() {
    if (null == instance)
      instance = new vsgnj();
    return instance;
  }

  private vsgnj() {
    super("vsgnj", "vsgnj", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_vsgnj.get());
  }

  private static final class instruction_vsgnj extends MetaOperation {
    private static instruction_vsgnj instance = null;

    public static instruction_vsgnj get() {
      if (null == instance)
        instance = new instruction_vsgnj();
      return instance;
    }

    private instruction_vsgnj() {
      // The nested operation lists the same three arguments, with the same names and modes, in the
      // same order as the outer one.
      super("vsgnj", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    }

  }
}
