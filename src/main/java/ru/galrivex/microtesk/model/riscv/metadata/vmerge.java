/*
 * Builds vmerge metadata with three VR.get() arguments, vd, vs1 and vs2. A nested
 * instruction-level operation declaring the same three is linked under "#root". Both are shared
 * objects made on first access, the nested one during construction of the outer.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vmerge extends MetaOperation {
  private static vmerge instance = null;

  public static vmerge get() {
    if (null == instance)
      instance = new vmerge();
    return instance;
  }

  private vmerge() {
    super("vmerge", "vmerge", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    addShortcut("#root", instruction_vmerge.get());
  }

  private static final class instruction_vmerge extends MetaOperation {
    private static instruction_vmerge instance = null;

    public static instruction_vmerge get() {
      if (null == instance)
        instance = new instruction_vmerge();
      return instance;
    }

    private instruction_vmerge() {
      // The second super argument is "instruction" rather than "vmerge", and the third flag is
      // true instead of false.
      super("vmerge", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    }
  }
}
