/*
 * Registers metadata for sdbbp: a singleton built on first request with one argument, code_sdbbp,
 * and a nested "instruction" descriptor under "#root" that declares the same argument.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sdbbp extends MetaOperation {
  private static sdbbp instance = null;

  public static sdbbp get() {
    if (null == instance) {
      instance = new sdbbp();
   }

    return instance;
  }

  private sdbbp() {
     // Only the fourth flag is true here and the trailing number is 0, a pattern not shared by sb
     // or sd.
     super(
       "sdbbp",
       "sdbbp",
       false,
       false,
        false,
        true,
       false,
       false,
       0
    );

    // Type.CARD(20) is a 20-bit cardinal, so code_sdbbp takes values 0 to 1048575.
    addArgument(new MetaArgument(
      "code_sdbbp",
      Type.CARD(20)
    ));

    addShortcut(
      "#root",
      instruction_sdbbp.get()
    );
  }

  private static final class instruction_sdbbp extends MetaOperation {
    private static instruction_sdbbp instance = null;

    public static instruction_sdbbp get() {
      if (null == instance) {
        instance = new instruction_sdbbp();;
      }

      return instance;
    }

    private instruction_sdbbp() {
      // The first four flags are true and the last two false.
      super(
        "sdbbp",
        "instruction",
        true,
         true,
        true,
        true,
         false,
        false,
        0
      );

       addArgument(new MetaArgument(
        "code_sdbbp",
        Type.CARD(20)
      ));
    }
  }
}
