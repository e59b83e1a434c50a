/*
 * Declares metadata for sh as a singleton built on first request, with rt (R, IN), offset
 * (TypeDefs.SHORT) and base (R, IN). Unlike sb and sd, it adds no "#root" shortcut and has no
 * nested descriptor.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class sh extends MetaOperation {
  private static sh instance = null;

  public static sh get() {
    if (null == instance) {
      instance = new sh();
   }

    return instance;
  }

  private sh() {
     // The first flag is true here, where sb and sd pass false; the other flags and 64 match
     // theirs.
     super(
       "sh",
       "sh",
       true,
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

  }

}
