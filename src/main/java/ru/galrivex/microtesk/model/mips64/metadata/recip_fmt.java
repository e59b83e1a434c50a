/*
 * Describes recip_fmt as metadata: a singleton built on first request that declares the arguments
 * op_fmt, fd and fs. It also links a nested "instruction" descriptor under the "#root" shortcut.
 * Building the outer object builds the nested one as well, because the shortcut call fetches it.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class recip_fmt extends MetaOperation {
  /**
   * Stays null until the first get() call, then holds the shared descriptor.
   */
  private static recip_fmt instance = null;

  public static recip_fmt get() {
    if (null == instance) {
      instance = new recip_fmt();
   }

    return instance;
  }

  private recip_fmt() {
     super(
       "recip_fmt",
       "recip_fmt",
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

    // instruction_recip_fmt.get() runs after the three arguments are added, so the nested
    // singleton exists once this constructor returns.
    addShortcut(
      "#root",
      instruction_recip_fmt.get()
    );
  }

  private static final class instruction_recip_fmt extends MetaOperation {
    private static instruction_recip_fmt instance = null;

    public static instruction_recip_fmt get() {
      if (null == instance) {
        instance = new instruction_recip_fmt();;
      }

      return instance;
    }

    private instruction_recip_fmt() {
      // Keeps the operation name but passes "instruction" as the second name and true for the
      // first three flags, where the outer call passes false.
      super(
        "recip_fmt",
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
