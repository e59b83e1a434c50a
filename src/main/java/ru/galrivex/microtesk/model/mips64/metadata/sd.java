/*
 * Declares metadata for sd with the same argument list and flags as sb: rt and base from R.get(),
 * offset of TypeDefs.SHORT, and a nested "instruction" descriptor under "#root". Only the
 * operation name differs from sb.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class sd extends MetaOperation {
  private static sd instance = null;

  /**
   * Creates the sd descriptor on first call and returns the stored one afterwards.
   */
  public static sd get() {
    if (null == instance) {
      instance = new sd();
   }

    return instance;
  }

  private sd() {
     // The fourth to sixth flags are true and the trailing number is 64, as in sb.
     super(
       "sd",
       "sd",
       false,
       false,
        false,
        true,
       true,
       true,
       64
    );

    addArgument(new MetaArgument(
      "rt",
      R.get(),
      ArgumentMode.IN
    ));

    addArgument(new MetaArgument(
      "offset",
      TypeDefs.SHORT
    ));

    addArgument(new MetaArgument(
      "base",
      R.get(),
      ArgumentMode.IN
    ));

    // The shortcut fetches instruction_sd, so constructing sd builds the nested descriptor too.
    addShortcut(
      "#root",
      instruction_sd.get()
    );
  }

  private static final class instruction_sd extends MetaOperation {
    private static instruction_sd instance = null;

    public static instruction_sd get() {
      if (null == instance) {
        instance = new instruction_sd();;
      }

      return instance;
    }

    private instruction_sd() {
      // True for all six flags, unlike the outer call, which leaves the first three false.
      super(
        "sd",
        "instruction",
        true,
         true,
        true,
        true,
         true,
        true,
        64
      );

       addArgument(new MetaArgument(
        "rt",
        R.get(),
        ArgumentMode.IN
      ));

      addArgument(new MetaArgument(
        "offset",
         TypeDefs.SHORT
       ));

       addArgument(new MetaArgument(
         "base",
        R.get(),
         ArgumentMode.IN
       ));
    }
  }
}
