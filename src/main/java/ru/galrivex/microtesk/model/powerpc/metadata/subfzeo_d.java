/*
 * Defines the metadata for subfzeo_d: rd as an OUT argument and ra as an IN argument, both typed
 * by R.get(), in an outer object and again in a nested "instruction" object. Each is created on
 * its first get() call. The nested one is created from within the outer constructor, which
 * registers it as "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for subfzeo_d, kept as one instance that is built lazily.
 */
public final class subfzeo_d extends MetaOperation {
  private static subfzeo_d instance = null;

  public static subfzeo_d get() {
    if (null == instance) {
      instance = new subfzeo_d();
    }
    return instance;
  }

  private subfzeo_d() {
    super("subfzeo_d", "subfzeo_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    // If the nested object already exists, that same instance is registered instead of a new one.
    addShortcut("#root", instruction_subfzeo_d.get());
  }

  private static final class instruction_subfzeo_d extends MetaOperation {
    private static instruction_subfzeo_d instance = null;

    public static instruction_subfzeo_d get() {
      if (null == instance) {
        instance = new instruction_subfzeo_d();
      }
      return instance;
    }

    private instruction_subfzeo_d() {
      super("subfzeo_d", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
