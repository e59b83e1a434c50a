/*
 * Registers metadata for sll: a singleton built on first request that declares rd as output, rt as
 * input and a 5-bit immediate sa. A nested "instruction" descriptor is attached under "#root". The
 * argument list has the same shape as rotr's.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sll extends MetaOperation {
  /**
   * Null until the first get(); get() then fills it and returns it.
   */
  private static sll instance = null;

  public static sll get() {
    if (null == instance) {
      instance = new sll();
   }

    return instance;
  }

  private sll() {
     super(
       "sll",
       "sll",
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

    // CARD(5) limits sa to five bits, 0 through 31, and the field takes no ArgumentMode.
    addArgument(new MetaArgument(
      "sa",
      Type.CARD(5)
    ));

    addShortcut(
      "#root",
      instruction_sll.get()
    );
  }

  private static final class instruction_sll extends MetaOperation {
    private static instruction_sll instance = null;

    public static instruction_sll get() {
      if (null == instance) {
        instance = new instruction_sll();;
      }

      return instance;
    }

    private instruction_sll() {
      // The nested call keeps the name, uses "instruction" as the second name and sets the first
      // three flags to true.
      super(
        "sll",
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
