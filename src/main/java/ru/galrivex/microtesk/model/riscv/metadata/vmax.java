/*
 * Provides vmax metadata as a lazily created singleton with three arguments, vd, vs1 and vs2, each
 * typed by VR.get(). Its constructor adds a "#root" shortcut to the nested instruction operation,
 * whose own get() builds it once with the same argument list.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vmax extends MetaOperation {
  private static vmax instance = null;

  public static vmax get() {
    if (null == instance)
      instance = new vmax();
    return instance;
  }

  private vmax() {
    super("vmax", "vmax", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    addShortcut("#root", instruction_vmax.get());
  }

  private static final class instruction_vmax extends MetaOperation {
    /**
     * Separate from the outer class's instance field, so each class keeps its own single object.
     */
    private static instruction_vmax instance = null;

    public static instruction_vmax get() {
      if (null == instance)
        instance = new instruction_vmax();
      return instance;
    }

    private instruction_vmax() {
      super("vmax", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    }
  }
}
