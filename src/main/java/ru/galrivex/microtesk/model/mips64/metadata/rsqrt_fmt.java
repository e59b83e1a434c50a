/*
 * Provides metadata for rsqrt_fmt as a singleton created on first request, with the arguments
 * op_fmt, fd and fs. It ties in a nested "instruction" descriptor through the "#root" shortcut.
 * The outer and nested argument lists match in name, type and mode.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class rsqrt_fmt extends MetaOperation {
  /**
   * Holds the descriptor once get() has created it.
   */
  private static rsqrt_fmt instance = null;

  public static rsqrt_fmt get() {
    if (null == instance) {
      instance = new rsqrt_fmt();
   }

    return instance;
  }

  private rsqrt_fmt() {
     super(
       "rsqrt_fmt",
       "rsqrt_fmt",
       false,
       false,
        false,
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

    // instruction_rsqrt_fmt.get() builds the nested object here on first use, so constructing
    // rsqrt_fmt also constructs it.
    addShortcut(
      "#root",
      instruction_rsqrt_fmt.get()
    );
  }

  private static final class instruction_rsqrt_fmt extends MetaOperation {
    private static instruction_rsqrt_fmt instance = null;

    public static instruction_rsqrt_fmt get() {
      if (null == instance) {
        instance = new instruction_rsqrt_fmt();;
      }

      return instance;
    }

    private instruction_rsqrt_fmt() {
      // "instruction" as the second name and true in the first three flags set this nested call
      // apart from the outer one.
      super(
        "rsqrt_fmt",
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
