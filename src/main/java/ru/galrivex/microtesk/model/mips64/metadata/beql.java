/*
 * Holds beql's metadata: three arguments and a nested instruction form with identical names, types
 * and modes. Both are singletons made on the first get() call, the nested one from inside the
 * outer constructor, so neither exists until beql.get() is called.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for beql: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class beql extends MetaOperation {
  private static beql instance = null;

  public static beql get() {
    if (null == instance) {
      instance = new beql();
    }
    return instance;
  }

  private beql() {
    super("beql", "beql", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // offset is SHORT here; other branches in this package, such as beqzc, use a 21-bit CARD
    // instead.
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_beql.get());
  }

  private static final class instruction_beql extends MetaOperation {
    private static instruction_beql instance = null;

    public static instruction_beql get() {
      if (null == instance) {
        instance = new instruction_beql();
      }
      return instance;
    }

    /**
     * Like the outer constructor but named "instruction" with its first three flags set, and it
     * repeats the three arguments above exactly.
     */
    private instruction_beql() {
      super("beql", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
