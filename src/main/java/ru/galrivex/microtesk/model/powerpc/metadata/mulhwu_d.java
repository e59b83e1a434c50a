/*
 * Provides metadata for "mulhwu_d" through a lazily built descriptor whose arguments are rd
 * written and ra and rb read. The constructor finishes by adding a "#root" shortcut to the private
 * nested "instruction" descriptor. That descriptor is created during the outer construction, uses
 * the same three arguments, and passes true where the outer one passes false for the first three
 * flags.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mulhwu_d extends MetaOperation {

  private static mulhwu_d instance = null;

  public static mulhwu_d get() {
    if (null == instance) {
      instance = new mulhwu_d();
    }

    return instance;
  }

  private mulhwu_d() {
    super("mulhwu_d", "mulhwu_d",
          false, false, false,
          false, false, false,
          0);

    this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    // The nested descriptor is reachable from outside this file only through this shortcut,
    // because its class is private.
    this.addShortcut("#root", instruction_mulhwu_d.get());
  }

  // Instructions

  private static final class instruction_mulhwu_d extends MetaOperation {

    private static instruction_mulhwu_d instance = null;

    public static instruction_mulhwu_d get() {
      if (null == instance) {
        instance = new instruction_mulhwu_d();
      }

      return instance;
    }

    private instruction_mulhwu_d() {
      super("mulhwu_d", "instruction",
            true, true, true,
            false, false, false,
            0);

      this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }

  }

}
