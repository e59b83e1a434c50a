/*
 * Describes the vsqrt operation as metadata. It is a lazily built singleton that declares two
 * arguments, vd and vs1, both typed by VR.get(). It links a nested instruction-level singleton
 * with the same arguments under the "#root" shortcut. Building the outer object also builds the
 * nested one, because the outer constructor calls the nested get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vsqrt extends MetaOperation {
  private static vsqrt instance = null;

  public static vsqrt get() {
    // The first call constructs and caches the instance, and every later call returns that same
    // object.
    if (null == instance)
      instance = new vsqrt();
    return instance;
  }

  private vsqrt() {
    super("vsqrt", "vsqrt", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addShortcut("#root", instruction_vsqrt.get());
  }

  private static final class instruction_vsqrt extends MetaOperation {
    private static instruction_vsqrt instance = null;

    public static instruction_vsqrt get() {
      if (null == instance)
        instance = new instruction_vsqrt();
      return instance;
    }

    private instruction_vsqrt() {
      super("vsqrt", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    }

  }

}
