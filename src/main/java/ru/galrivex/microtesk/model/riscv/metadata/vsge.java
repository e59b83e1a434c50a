/*
 * Defines the operation named vsge with three VR arguments: vd as output and vs1 and vs2 as
 * inputs. A nested operation named "instruction" with identical arguments is registered as its
 * "#root" shortcut. Both are single instances created on first use.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vsge extends MetaOperation {
  private static vsge instance = null;

  /**
   * The first call constructs the instance; every later call returns the cached object unchanged.
   */
  public static vsge get() {
    if (null == instance)
      instance = new vsge();
    return instance;
  }

  private vsge() {
    super("vsge", "vsge", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_vsge.get());
  }

  private static final class instruction_vsge extends MetaOperation {
    private static instruction_vsge instance = null;

    public static instruction_vsge get() {
      if (null == instance)
        instance = new instruction_vsge();
      return instance;
    }

    private instruction_vsge() {
      // Differs from the outer super call only in the second name and in the third argument, which
      // is true here.
      super("vsge", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    }

  }
}
