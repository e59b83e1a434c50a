/*
 * Holds metadata for the operation "mr_d". get() builds one descriptor on first use and hands back
 * that cached object afterwards. The descriptor lists ra as OUT and rs as IN. Its "#root" shortcut
 * points at a private nested "instruction" descriptor, which has the same argument list but passes
 * true instead of false for its first three constructor flags.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mr_d extends MetaOperation {

  private static mr_d instance = null;

  public static mr_d get() {
    if (null == instance) {
      instance = new mr_d();
    }

    return instance;
  }

  private mr_d() {
    super("mr_d", "mr_d",
          false, false, false,
          false, false, false,
          0);

    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));

    this.addShortcut("#root", instruction_mr_d.get());
  }

  // Instructions

  private static final class instruction_mr_d extends MetaOperation {

    private static instruction_mr_d instance = null;

    public static instruction_mr_d get() {
      if (null == instance) {
        instance = new instruction_mr_d();
      }

      return instance;
    }

    private instruction_mr_d() {
      super("mr_d", "instruction",
            true, true, true,
            false, false, false,
            0);

      // Names, order and modes here mirror the outer list, so the shortcut target describes the
      // same operands.
      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    }

  }

}
