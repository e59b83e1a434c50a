/*
 * Holds metadata for roundl_fmt: a singleton built on first request that declares op_fmt
 * (FMT_FORMAT, mode NA), fd (FR, OUT) and fs (FR, IN). It links a nested "instruction" descriptor
 * with the identical argument list under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class roundl_fmt extends MetaOperation {
  /**
   * Null until get() first runs.
   */
  private static roundl_fmt instance = null;

  public static roundl_fmt get() {
    if (null == instance) {
      instance = new roundl_fmt();
   }

    return instance;
  }

  private roundl_fmt() {
     super(
       "roundl_fmt",
       "roundl_fmt",
       false,
       false,
        false,
        false,
       false,
       false,
       0
    );

    // op_fmt is the only argument given ArgumentMode.NA; fd and fs carry OUT and IN.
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

    // The nested descriptor comes from its own get(), so it is created here only if it does not
    // already exist.
    addShortcut(
      "#root",
      instruction_roundl_fmt.get()
    );
  }

  private static final class instruction_roundl_fmt extends MetaOperation {
    private static instruction_roundl_fmt instance = null;

    public static instruction_roundl_fmt get() {
      if (null == instance) {
        instance = new instruction_roundl_fmt();;
      }

      return instance;
    }

    private instruction_roundl_fmt() {
      // Keeps the operation name but uses "instruction" as the second name and true for the first
      // three flags.
      super(
        "roundl_fmt",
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
