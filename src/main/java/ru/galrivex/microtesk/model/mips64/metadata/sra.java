/*
 * Declares metadata for sra with the same argument shape as sll and srl: rd as output, rt as input
 * and sa as a 5-bit immediate. A nested "instruction" descriptor with identical arguments is
 * attached under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sra extends MetaOperation {
  /**
   * Set by get() on first call and returned on later calls.
   */
  private static sra instance = null;

  public static sra get() {
    if (null == instance) {
      instance = new sra();
   }

    return instance;
  }

  private sra() {
     super(
       "sra",
       "sra",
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

    // CARD(5) limits sa to values 0 through 31.
    addArgument(new MetaArgument(
      "sa",
      Type.CARD(5)
    ));

    // The shortcut is added last, after rd, rt and sa are registered.
    addShortcut(
      "#root",
      instruction_sra.get()
    );
  }

  private static final class instruction_sra extends MetaOperation {
    private static instruction_sra instance = null;

    public static instruction_sra get() {
      if (null == instance) {
        instance = new instruction_sra();;
      }

      return instance;
    }

    private instruction_sra() {
      // The nested constructor changes only the second name and the first three flags.
      super(
        "sra",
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
