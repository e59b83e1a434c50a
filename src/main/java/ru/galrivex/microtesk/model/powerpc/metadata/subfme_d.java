/*
 * Holds the metadata for subfme_d: rd (OUT) and ra (IN), both typed by R.get(), in an outer object
 * and in a nested "instruction" object. Each is created on its first get(). The nested one is
 * created from inside the outer constructor, which adds it under "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for subfme_d, kept as one instance that is built lazily.
 */
public final class subfme_d extends MetaOperation {
  private static subfme_d instance = null;

  public static subfme_d get() {
    if (null == instance) {
      instance = new subfme_d();
    }
    return instance;
  }

  private subfme_d() {
    super("subfme_d", "subfme_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_subfme_d.get());
  }

  private static final class instruction_subfme_d extends MetaOperation {
    private static instruction_subfme_d instance = null;

    public static instruction_subfme_d get() {
      if (null == instance) {
        instance = new instruction_subfme_d();
      }
      return instance;
    }

    private instruction_subfme_d() {
      // Sets the first three booleans, which the outer call leaves false. The arguments below
      // repeat the outer pair in the same order.
      super("subfme_d", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
