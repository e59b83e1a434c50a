/*
 * Builds the vor operation metadata lazily, declaring vd as output and vs1 and vs2 as inputs, all
 * typed by VR.get(). The outer record exposes a nested instruction record with the same arguments
 * under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vor extends MetaOperation {
  private static vor instance = null;

  /**
   * Returns the cached instance; the first call runs the constructor, which in turn builds the
   * nested record.
   */
  public static vor get() {
    if (null == instance)
      instance = new vor();
    return instance;
  }

  private vor() {
    super("vor", "vor", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_vor.get());
  }

  private static final class instruction_vor extends MetaOperation {
    private static instruction_vor instance = null;

    public static instruction_vor get() {
      if (null == instance)
        instance = new instruction_vor();
      return instance;
    }

    private instruction_vor() {
      // The true first flag and the "instruction" name mark this as the nested form; the rest
      // matches the outer call.
      super("vor", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.IN));
    }

  }
}
