/*
 * Describes subfze with two register arguments typed by R.get(): rd as OUT and ra as IN. An outer
 * metadata object and a nested "instruction" object carry the same pair, and the outer constructor
 * registers the nested lazy singleton as "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for subfze, kept as one instance that is built lazily.
 */
public final class subfze extends MetaOperation {
  private static subfze instance = null;

  public static subfze get() {
    // Runs only while instance is null. After the first assignment, get() returns the stored
    // object without constructing it again.
    if (null == instance) {
      instance = new subfze();
    }
    return instance;
  }

  private subfze() {
    super("subfze", "subfze", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_subfze.get());
  }

  private static final class instruction_subfze extends MetaOperation {
    private static instruction_subfze instance = null;

    public static instruction_subfze get() {
      if (null == instance) {
        instance = new instruction_subfze();
      }
      return instance;
    }

    private instruction_subfze() {
      super("subfze", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
