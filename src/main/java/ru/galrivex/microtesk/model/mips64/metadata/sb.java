/*
 * Describes the sb operation: a singleton built on first request with the arguments rt (R, IN),
 * offset (TypeDefs.SHORT) and base (R, IN). A nested "instruction" descriptor is attached under
 * "#root". Both rt and base are inputs, so no argument is marked OUT.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class sb extends MetaOperation {
  private static sb instance = null;

  public static sb get() {
    if (null == instance) {
      instance = new sb();
   }

    return instance;
  }

  private sb() {
     // The fourth to sixth flags are true and the trailing number is 64, unlike rotr, sll or the
     // _fmt descriptors, which pass false and 0 there.
     super(
       "sb",
       "sb",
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

    // offset uses the two-argument MetaArgument form, so it has no ArgumentMode.
    addArgument(new MetaArgument(
      "offset",
      TypeDefs.SHORT
    ));

    addArgument(new MetaArgument(
      "base",
      R.get(),
      ArgumentMode.IN
    ));

    addShortcut(
      "#root",
      instruction_sb.get()
    );
  }

  private static final class instruction_sb extends MetaOperation {
    private static instruction_sb instance = null;

    public static instruction_sb get() {
      if (null == instance) {
        instance = new instruction_sb();;
      }

      return instance;
    }

    private instruction_sb() {
      // The nested call sets all six flags to true and keeps 64.
      super(
        "sb",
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
