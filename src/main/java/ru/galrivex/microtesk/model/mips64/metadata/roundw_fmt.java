/*
 * Declares metadata for roundw_fmt with the same shape as roundl_fmt: op_fmt of FMT_FORMAT.get()
 * in mode NA, fd written and fs read. A nested "instruction" singleton is registered under
 * "#root". Both classes create their object on first request in get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class roundw_fmt extends MetaOperation {
  private static roundw_fmt instance = null;

  /**
   * Builds the descriptor on first use; later calls return the stored instance.
   */
  public static roundw_fmt get() {
    if (null == instance) {
      instance = new roundw_fmt();
   }

    return instance;
  }

  private roundw_fmt() {
     super(
       "roundw_fmt",
       "roundw_fmt",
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

    // The shortcut call comes after the three arguments, so the outer argument list is complete
    // when the nested descriptor is attached.
    addShortcut(
      "#root",
      instruction_roundw_fmt.get()
    );
  }

  private static final class instruction_roundw_fmt extends MetaOperation {
    private static instruction_roundw_fmt instance = null;

    public static instruction_roundw_fmt get() {
      if (null == instance) {
        instance = new instruction_roundw_fmt();;
      }

      return instance;
    }

    private instruction_roundw_fmt() {
      // Only the second name and the first three flags differ from the outer constructor call; the
      // arguments repeat in the same order.
      super(
        "roundw_fmt",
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
