/*
 * Defines the operation named vsne with output vd and inputs vs1 and vs2, all of type VR. A nested
 * operation carrying the same arguments is linked as the "#root" shortcut. Both instances are
 * created lazily and then shared.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vsne extends MetaOperation {
  private static vsne instance = null;

  /**
   * Returns the shared vsne instance and creates it on the first call only.
   */
  public static vsne get() {
    if (null == instance)
      instance = new vsne();
    return instance;
  }

  private vsne() {
    super("vsne", "vsne", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    // The nested get() here builds the nested operation no later than the first outer
    // construction.
    addShortcut("#root", instruction_vsne.get());
  }

  private static final class instruction_vsne extends MetaOperation {
    private static instruction_vsne instance = null;

    public static instruction_vsne get() {
      if (null == instance)
        instance = new instruction_vsne();
      return instance;
    }

    private instruction_vsne() {
      super("vsne", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    }

  }
}
