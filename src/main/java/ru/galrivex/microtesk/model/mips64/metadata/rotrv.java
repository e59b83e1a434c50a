/*
 * Registers metadata for rotrv, a singleton built on first request whose arguments all come from
 * R.get(): rd is written (OUT), and rt and rs are read (IN). A nested "instruction" singleton with
 * the same argument list is attached under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class rotrv extends MetaOperation {
  private static rotrv instance = null;

  public static rotrv get() {
    if (null == instance) {
      instance = new rotrv();
   }

    return instance;
  }

  private rotrv() {
     super(
       "rotrv",
       "rotrv",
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

    // Where rotr takes the 5-bit immediate sa, this descriptor takes a third register operand, rs.
    addArgument(new MetaArgument(
      "rs",
      R.get(),
      ArgumentMode.IN
    ));

    // Fetching instruction_rotrv here constructs the nested singleton inside the outer constructor
    // if it does not exist yet.
    addShortcut(
      "#root",
      instruction_rotrv.get()
    );
  }

  private static final class instruction_rotrv extends MetaOperation {
    private static instruction_rotrv instance = null;

    public static instruction_rotrv get() {
      if (null == instance) {
        instance = new instruction_rotrv();;
      }

      return instance;
    }

    private instruction_rotrv() {
      // The second name "instruction" and the true first three flags mark the nested form; the
      // remaining flags and the trailing 0 match the outer call.
      super(
        "rotrv",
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
