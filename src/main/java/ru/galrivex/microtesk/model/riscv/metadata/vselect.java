/*
 * Builds the vselect operation metadata lazily, declaring vd as output and vs1 and vs2 as inputs,
 * each typed by VR.get(). The constructor also builds a nested record with the same arguments and
 * links it under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vselect extends MetaOperation {
  private static vselect instance = null;

  /**
   * Returns the single cached instance, running the private constructor, and with it
   * instruction_vselect's, only on the first call.
   */
  public static vselect get() {
    if (null == instance)
      instance = new vselect();
    return instance;
  }

  private vselect() {
    super("vselect", "vselect", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_vselect.get());
  }

  private static final class instruction_vselect extends MetaOperation {
    private static instruction_vselect instance = null;

    public static instruction_vselect get() {
      if (null == instance)
        instance = new instruction_vselect();
      return instance;
    }

    private instruction_vselect() {
      // The second name "instruction" and the true first flag are the only differences from the
      // outer record's call.
      super("vselect", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    }

  }
}
