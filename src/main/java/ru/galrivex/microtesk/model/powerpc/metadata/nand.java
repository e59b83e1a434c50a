/*
 * Describes "nand" as metadata: a lazily built descriptor whose output is ra and whose inputs are
 * rs and rb, all register-typed. It links a "#root" shortcut to a private nested "instruction"
 * descriptor that carries the same arguments and sets its first three flags to true.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class nand extends MetaOperation {

  private static nand instance = null;

  public static nand get() {
    if (null == instance) {
      instance = new nand();
    }

    return instance;
  }

  private nand() {
    super("nand", "nand",
          false, false, false,
          false, false, false,
          0);

    // Here the written register comes first as ra, followed by two read registers, rs and rb.
    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    this.addShortcut("#root", instruction_nand.get());
  }

  // Instructions

  private static final class instruction_nand extends MetaOperation {

    private static instruction_nand instance = null;

    public static instruction_nand get() {
      if (null == instance) {
        instance = new instruction_nand();
      }

      return instance;
    }

    private instruction_nand() {
      super("nand", "instruction",
            true, true, true,
            false, false, false,
            0);

      // Mirrors the outer order: ra as output first, then rs and rb as inputs.
      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }

  }

}
