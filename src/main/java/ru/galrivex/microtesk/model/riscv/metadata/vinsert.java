/*
 * Declares vinsert metadata through a lazily built shared object whose arguments are vd, typed by
 * VR.get(), then rs1 and rs2, typed by X.get(). The constructor also fetches the nested
 * instruction operation and records it as the "#root" shortcut, so both singletons exist after the
 * first vinsert.get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vinsert extends MetaOperation {
  private static vinsert instance = null;

  public static vinsert get() {
    if (null == instance)
      instance = new vinsert();
    return instance;
  }

  private vinsert() {
    super("vinsert", "vinsert", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.NA));
    addShortcut("#root", instruction_vinsert.get());
  }

  private static final class instruction_vinsert extends MetaOperation {
    private static instruction_vinsert instance = null;

    public static instruction_vinsert get() {
      if (null == instance)
        instance = new instruction_vinsert();
      return instance;
    }

    private instruction_vinsert() {
      // The nested super call differs from the outer one only in passing "instruction" as the
      // second argument and true as the third.
      super("vinsert", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.NA));
    }
  }
}
