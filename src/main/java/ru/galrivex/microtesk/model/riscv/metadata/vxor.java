/*
 * Gives vxor its operation metadata: three arguments, vd, vs1 and vs2, typed by VR.get() with mode
 * NA. The metadata sits on a lazily built singleton whose "#root" shortcut is a nested
 * "instruction" singleton with the same arguments. Unlike the scalar xor, these arguments use
 * ArgumentMode.NA rather than IN and OUT.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vxor extends MetaOperation {
  private static vxor instance = null;

  /**
   * Returns the one shared vxor metadata object; the first call creates both it and its nested
   * instruction entry.
   */
  public static vxor get() {
    if (null == instance)
      instance = new vxor();
    return instance;
  }

  private vxor() {
    super("vxor", "vxor", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    addShortcut("#root", instruction_vxor.get());
  }

  private static final class instruction_vxor extends MetaOperation {
    private static instruction_vxor instance = null;

    public static instruction_vxor get() {
      if (null == instance)
        instance = new instruction_vxor();
      return instance;
    }

    private instruction_vxor() {
      super("vxor", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    }

  }

}
