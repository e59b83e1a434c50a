/*
 * Provides vmul metadata as a single shared object with three VR.get() arguments, vd, vs1 and vs2.
 * A "#root" shortcut points to a nested instruction operation with the same three. The nested
 * object is created by the outer constructor, so both exist after the first vmul.get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vmul extends MetaOperation {
  private static vmul instance = null;

  public static vmul get() {
    if (null == instance)
      instance = new vmul();
    return instance;
  }

  private vmul() {
    super("vmul", "vmul", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    addShortcut("#root", instruction_vmul.get());
  }

  private static final class instruction_vmul extends MetaOperation {
    private static instruction_vmul instance = null;

    public static instruction_vmul get() {
      if (null == instance)
        instance = new instruction_vmul();
      return instance;
    }

    private instruction_vmul() {
      // Same mnemonic as the outer object, but "instruction" as the second argument and true as
      // the third.
      super("vmul", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    }
  }
}
