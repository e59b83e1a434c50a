/*
 * Supplies metadata for sqrt_fmt as a singleton created on first request, with op_fmt (FMT_FORMAT,
 * NA), fd (FR, OUT) and fs (FR, IN). A nested "instruction" descriptor linked through "#root"
 * repeats those arguments.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sqrt_fmt extends MetaOperation {
  private static sqrt_fmt instance = null;

  /**
   * Returns the shared descriptor, creating it on the first call.
   */
  public static sqrt_fmt get() {
    if (null == instance) {
      instance = new sqrt_fmt();
   }

    return instance;
  }

  private sqrt_fmt() {
     super(
       "sqrt_fmt",
       "sqrt_fmt",
       false,
       false,
        false,
        false,
       false,
       false,
       0
    );

    // op_fmt comes first and is marked NA, unlike the register operands after it.
    addArgument(new MetaArgument(
      "op_fmt",
      FMT_FORMAT.get(),
      ArgumentMode.NA
    ));

    addArgument(new MetaArgument(
      "fd",
      FR.get(),
      ArgumentMode.OUT
    ));

    addArgument(new MetaArgument(
      "fs",
      FR.get(),
      ArgumentMode.IN
    ));

    // Getting instruction_sqrt_fmt here creates the nested singleton while sqrt_fmt is being
    // constructed, unless it was built earlier.
    addShortcut(
      "#root",
      instruction_sqrt_fmt.get()
    );
  }

  private static final class instruction_sqrt_fmt extends MetaOperation {
    private static instruction_sqrt_fmt instance = null;

    public static instruction_sqrt_fmt get() {
      if (null == instance) {
        instance = new instruction_sqrt_fmt();;
      }

      return instance;
    }

    private instruction_sqrt_fmt() {
      // Uses the same six-flag pattern as the other nested descriptors: the first three true, the
      // rest false, a trailing 0.
      super(
        "sqrt_fmt",
        "instruction",
        true,
         true,
        true,
        false,
         false,
        false,
        0
      );

       addArgument(new MetaArgument(
        "op_fmt",
        FMT_FORMAT.get(),
        ArgumentMode.NA
      ));

      addArgument(new MetaArgument(
        "fd",
        FR.get(),
        ArgumentMode.OUT
      ));

      addArgument(new MetaArgument(
         "fs",
        FR.get(),
         ArgumentMode.IN
       ));
    }
  }
}
