/*
 * Describes subi with rd (OUT) and ra (IN), both typed by R.get(), followed by an immediate simm
 * of TypeDefs.SHORT that is added without a mode. The outer object and a nested "instruction"
 * object declare this same list, and the outer constructor registers the nested lazy singleton as
 * "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Metadata for subi, kept as one instance that is built lazily.
 */
public final class subi extends MetaOperation {
  private static subi instance = null;

  public static subi get() {
    if (null == instance) {
      instance = new subi();
    }
    return instance;
  }

  private subi() {
    super("subi", "subi", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("simm", TypeDefs.SHORT));

    addShortcut("#root", instruction_subi.get());
  }

  private static final class instruction_subi extends MetaOperation {
    private static instruction_subi instance = null;

    public static instruction_subi get() {
      if (null == instance) {
        instance = new instruction_subi();
      }
      return instance;
    }

    private instruction_subi() {
      // Differs from the outer call only in the type name and in the first three booleans being
      // true. The other booleans and the trailing 0 are the same.
      super("subi", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("simm", TypeDefs.SHORT));
    }
  }
}
