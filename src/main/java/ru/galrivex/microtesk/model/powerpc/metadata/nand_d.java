/*
 * Holds metadata for the operation "nand_d". get() creates one descriptor on first use and returns
 * that cached object afterwards. The descriptor declares ra as OUT and rs and rb as IN, and its
 * "#root" shortcut points to a private nested "instruction" descriptor. The nested descriptor has
 * an identical argument list and true for its first three flags.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class nand_d extends MetaOperation {

  private static nand_d instance = null;

  public static nand_d get() {
    if (null == instance) {
      instance = new nand_d();
    }

    return instance;
  }

  private nand_d() {
    super("nand_d", "nand_d",
          false, false, false,
          false, false, false,
          0);

    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    // The shortcut target is built here, during construction of the outer descriptor.
    this.addShortcut("#root", instruction_nand_d.get());
  }

  // Instructions

  private static final class instruction_nand_d extends MetaOperation {

    private static instruction_nand_d instance = null;

    public static instruction_nand_d get() {
      if (null == instance) {
        instance = new instruction_nand_d();
      }

      return instance;
    }

    private instruction_nand_d() {
      super("nand_d", "instruction",
            true, true, true,
            false, false, false,
            0);

      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }

  }

}
