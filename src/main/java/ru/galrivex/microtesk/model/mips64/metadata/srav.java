/*
 * Registers metadata for srav: a singleton built on first request that takes rd (OUT) and two read
 * registers, rt and rs, all from R.get(). A nested "instruction" descriptor under "#root" has the
 * same list. It mirrors rotrv, with rs where sra has the 5-bit sa.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class srav extends MetaOperation {
  private static srav instance = null;

  public static srav get() {
    if (null == instance) {
      instance = new srav();
   }

    return instance;
  }

  private srav() {
     super(
       "srav",
       "srav",
       false,
       false,
        false,
        false,
       false,
       false,
       0
    );

    addArgument(new MetaArgument(
      "rd",
      R.get(),
      ArgumentMode.OUT
    ));

    addArgument(new MetaArgument(
      "rt",
      R.get(),
      ArgumentMode.IN
    ));

    // rs takes the place of sra's immediate sa as the third argument, so all three operands are
    // registers.
    addArgument(new MetaArgument(
      "rs",
      R.get(),
      ArgumentMode.IN
    ));

    // Calling instruction_srav.get() here creates the nested descriptor on first use.
    addShortcut(
      "#root",
      instruction_srav.get()
    );
  }

  private static final class instruction_srav extends MetaOperation {
    private static instruction_srav instance = null;

    public static instruction_srav get() {
      if (null == instance) {
        instance = new instruction_srav();;
      }

      return instance;
    }

    private instruction_srav() {
      // Differs from the outer call only in the second name and the first three flags.
      super(
        "srav",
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
        "rd",
        R.get(),
        ArgumentMode.OUT
      ));

      addArgument(new MetaArgument(
        "rt",
         R.get(),
         ArgumentMode.IN
       ));

       addArgument(new MetaArgument(
         "rs",
        R.get(),
         ArgumentMode.IN
       ));
    }
  }
}
