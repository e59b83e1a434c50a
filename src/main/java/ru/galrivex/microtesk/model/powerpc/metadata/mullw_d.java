/*
 * Represents the operation "mullw_d" as metadata. A lazily created descriptor declares rd as OUT
 * and ra and rb as IN. Its constructor then adds a "#root" shortcut to a private nested descriptor
 * labelled "instruction". The nested descriptor duplicates the argument list and differs from the
 * outer one only in its label and in true values for its first three flags.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mullw_d extends MetaOperation {

  private static mullw_d instance = null;

  public static mullw_d get() {
    if (null == instance) {
      instance = new mullw_d();
    }

    return instance;
  }

  private mullw_d() {
    super("mullw_d", "mullw_d",
          false, false, false,
          false, false, false,
          0);

    this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    this.addShortcut("#root", instruction_mullw_d.get());
  }

  // Instructions

  private static final class instruction_mullw_d extends MetaOperation {

    private static instruction_mullw_d instance = null;

    public static instruction_mullw_d get() {
      if (null == instance) {
        instance = new instruction_mullw_d();
      }

      return instance;
    }

    private instruction_mullw_d() {
      super("mullw_d", "instruction",
            true, true, true,
            false, false, false,
            0);

      // Kept identical to the outer list in names, order and modes; editing one without the other
      // would make the pair describe different operands.
      this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }

  }

}
