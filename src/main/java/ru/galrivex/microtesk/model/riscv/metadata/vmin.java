/*
 * Describes vmin as metadata with vd, vs1 and vs2, all typed by VR.get(). A nested instruction
 * operation registered as "#root" repeats that list. The first outer get() builds the outer
 * object, which in turn triggers the nested get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vmin extends MetaOperation {
  private static vmin instance = null;

  public static vmin get() {
    if (null == instance)
      instance = new vmin();
    return instance;
  }

  private vmin() {
    super("vmin", "vmin", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    addShortcut("#root", instruction_vmin.get());
  }

  private static final class instruction_vmin extends MetaOperation {
    private static instruction_vmin instance = null;

    public static instruction_vmin get() {
      if (null == instance)
        instance = new instruction_vmin();
      return instance;
    }

    private instruction_vmin() {
      super("vmin", "instruction", true, false, false, false, false, false, 0);

      // Kept identical to the outer list, so both levels name the same operands in the same order.
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    }
  }
}
