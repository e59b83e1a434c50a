/*
 * Defines the operation named vsl with vd as output and vs1 and vs2 as inputs, all of type VR. It
 * links a nested operation with the same arguments under the "#root" shortcut. Each class builds
 * its single instance on the first call to get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vsl extends MetaOperation {
  private static vsl instance = null;

  /**
   * Returns the one shared vsl instance and constructs it only on the first call.
   */
  public static vsl get() {
    if (null == instance)
      instance = new vsl();
    return instance;
  }

  private vsl() {
    super("vsl", "vsl", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    // The outer constructor forces the nested instance to be created.
    addShortcut("#root", instruction_vsl.get());
  }

  private static final class instruction_vsl extends MetaOperation {
    private static instruction_vsl instance = null;

    public static instruction_vsl get() {
      if (null == instance)
        instance = new instruction_vsl();
      return instance;
    }

    private instruction_vsl() {
      super("vsl", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    }

  }
}
