/*
 * Defines the operation named vslt, with output vd and inputs vs1 and vs2 of type VR. It registers
 * a nested operation with the same arguments as its "#root" shortcut. Each class holds one
 * instance, built on the first get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vslt extends MetaOperation {
  private static vslt instance = null;

  /**
   * The null check means the private constructor runs at most once through this method.
   */
  public static vslt get() {
    if (null == instance)
      instance = new vslt();
    return instance;
  }

  private vslt() {
    super("vslt", "vslt", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_vslt.get());
  }

  private static final class instruction_vslt extends MetaOperation {
    private static instruction_vslt instance = null;

    public static instruction_vslt get() {
      if (null == instance)
        instance = new instruction_vslt();
      return instance;
    }

    private instruction_vslt() {
      // Matches the outer operation's arguments exactly; only the second name and the third flag
      // differ.
      super("vslt", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    }

  }
}
