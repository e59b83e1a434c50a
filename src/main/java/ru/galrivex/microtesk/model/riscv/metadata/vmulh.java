/*
 * Describes vmulh with three arguments, vd, vs1 and vs2, each from VR.get(). A nested instruction
 * operation repeating them is registered as "#root". Lazily built singletons hold both: the first
 * outer get() constructs the outer object, whose constructor asks for the nested one.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vmulh extends MetaOperation {
  private static vmulh instance = null;

  public static vmulh get() {
    if (null == instance)
      instance = new vmulh();
    return instance;
  }

  private vmulh() {
    super("vmulh", "vmulh", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    // The key "#root" is the name under which the nested operation is stored; get() here reuses
    // the single nested instance.
    addShortcut("#root", instruction_vmulh.get());
  }

  private static final class instruction_vmulh extends MetaOperation {
    private static instruction_vmulh instance = null;

    public static instruction_vmulh get() {
      if (null == instance)
        instance = new instruction_vmulh();
      return instance;
    }

    private instruction_vmulh() {
      super("vmulh", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    }
  }
}
