/*
 * Metadata for and: unlike the add entries it takes three register arguments, with ra as output
 * and rs and rb as inputs, listed in that order. A nested variant under "#root" repeats them.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for and, kept as one instance that is built lazily.
 */
public final class and extends MetaOperation {
  private static and instance = null;

  /**
   * Builds on the first call and then returns the stored object, so callers share one instance.
   */
  public static and get() {
    if (null == instance) {
      instance = new and();
    }
    return instance;
  }

  private and() {
    super("and", "and", false, false, false, false, false, false, 0);

    // The output comes first, ahead of the two inputs, and the nested constructor keeps the same
    // order and modes.
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    // The first outer construction also builds the nested instance through this get() call.
    addShortcut("#root", instruction_and.get());
  }

  private static final class instruction_and extends MetaOperation {
    private static instruction_and instance = null;

    public static instruction_and get() {
      if (null == instance) {
        instance = new instruction_and();
      }
      return instance;
    }

    private instruction_and() {
      // Second name "instruction" and true for the first three flags, as in the other nested
      // variants.
      super("and", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}
