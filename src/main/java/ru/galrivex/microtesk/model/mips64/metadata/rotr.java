/*
 * Registers metadata for rotr: a singleton built on first request with a destination rd (OUT), a
 * source rt (IN) and an immediate sa. A nested "instruction" descriptor is reached through the
 * "#root" shortcut and repeats the same three arguments in the same order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class rotr extends MetaOperation {
  private static rotr instance = null;

  /**
   * Creates the descriptor on the first call and returns the stored object on later calls.
   */
  public static rotr get() {
    if (null == instance) {
      instance = new rotr();
   }

    return instance;
  }

  private rotr() {
     super(
       "rotr",
       "rotr",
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

    // Type.CARD(5) is a 5-bit cardinal, so sa takes values 0 to 31. No mode is passed, unlike the
    // register operands.
    addArgument(new MetaArgument(
      "sa",
      Type.CARD(5)
    ));

    addShortcut(
      "#root",
      instruction_rotr.get()
    );
  }

  private static final class instruction_rotr extends MetaOperation {
    private static instruction_rotr instance = null;

    public static instruction_rotr get() {
      if (null == instance) {
        instance = new instruction_rotr();;
      }

      return instance;
    }

    private instruction_rotr() {
      // Differs from the outer call only in the second name and the first three flags, which are
      // true here.
      super(
        "rotr",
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
