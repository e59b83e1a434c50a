/*
 * Describes the operation "mulhwu" as metadata. get() lazily creates one descriptor and returns
 * that same object on later calls. The descriptor registers output rd and inputs ra and rb, all
 * register-typed, and then links a "#root" shortcut to a private nested "instruction" descriptor.
 * The nested descriptor has an identical argument list and true for its first three flags.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mulhwu extends MetaOperation {

  private static mulhwu instance = null;

  public static mulhwu get() {
    if (null == instance) {
      instance = new mulhwu();
    }

    return instance;
  }

  private mulhwu() {
    super("mulhwu", "mulhwu",
          false, false, false,
          false, false, false,
          0);

    this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    this.addShortcut("#root", instruction_mulhwu.get());
  }

  // Instructions

  private static final class instruction_mulhwu extends MetaOperation {

    private static instruction_mulhwu instance = null;

    public static instruction_mulhwu get() {
      if (null == instance) {
        instance = new instruction_mulhwu();
      }

      return instance;
    }

    private instruction_mulhwu() {
      super("mulhwu", "instruction",
            true, true, true,
            false, false, false,
            0);

      // The operand list is repeated here rather than shared, so a change to the outer arguments
      // needs the same change below.
      this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }

  }

}
