/*
 * Builds metadata for an operation named "mr". get() creates one descriptor on its first call and
 * returns that cached object after that. The descriptor lists two register arguments, ra written
 * and rs read, and links a "#root" shortcut to a private nested descriptor labelled "instruction".
 * That nested descriptor has the same arguments, but its first three flags are true.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mr extends MetaOperation {

  private static mr instance = null;

  public static mr get() {
    if (null == instance) {
      instance = new mr();
    }

    return instance;
  }

  private mr() {
    super("mr", "mr",
          false, false, false,
          false, false, false,
          0);

    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));

    // The nested get() runs inside this constructor, so a call to mr.get() also creates the
    // shortcut target.
    this.addShortcut("#root", instruction_mr.get());
  }

  // Instructions

  private static final class instruction_mr extends MetaOperation {

    private static instruction_mr instance = null;

    public static instruction_mr get() {
      if (null == instance) {
        instance = new instruction_mr();
      }

      return instance;
    }

    private instruction_mr() {
      super("mr", "instruction",
            true, true, true,
            false, false, false,
            0);

      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    }

  }

}
