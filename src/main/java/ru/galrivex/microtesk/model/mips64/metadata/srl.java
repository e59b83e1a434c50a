/*
 * Declares metadata for srl, a singleton built on first request that takes rd as output, rt as
 * input and a 5-bit immediate sa. The "#root" shortcut links a nested "instruction" descriptor
 * that lists the same three arguments.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class srl extends MetaOperation {
  private static srl instance = null;

  /**
   * Creates the descriptor on the first call; later calls return the stored one.
   */
  public static srl get() {
    if (null == instance) {
      instance = new srl();
   }

    return instance;
  }

  private srl() {
     super(
       "srl",
       "srl",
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

    // sa is a CARD(5) field, so values 0 through 31 fit, and no mode is supplied for it.
    addArgument(new MetaArgument(
      "sa",
      Type.CARD(5)
    ));

    // Fetching instruction_srl here builds the nested descriptor during this constructor if it
    // does not exist yet.
    addShortcut(
      "#root",
      instruction_srl.get()
    );
  }

  private static final class instruction_srl extends MetaOperation {
    private static instruction_srl instance = null;

    public static instruction_srl get() {
      if (null == instance) {
        instance = new instruction_srl();;
      }

      return instance;
    }

    private instruction_srl() {
      // The second name "instruction" and the true first three flags set this apart from the outer
      // descriptor.
      super(
        "srl",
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
         "sa",
        Type.CARD(5)
       ));
    }
  }
}
