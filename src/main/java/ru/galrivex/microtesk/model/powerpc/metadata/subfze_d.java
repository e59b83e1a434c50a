/*
 * Holds the metadata for subfze_d: an outer object and a nested "instruction" object, each
 * declaring rd as OUT and ra as IN with R.get() as their type. Building the outer object through
 * get() also builds or reuses the nested singleton and adds it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for subfze_d, kept as one instance that is built lazily.
 */
public final class subfze_d extends MetaOperation {
  private static subfze_d instance = null;

  public static subfze_d get() {
    if (null == instance) {
      instance = new subfze_d();
    }
    return instance;
  }

  private subfze_d() {
    super("subfze_d", "subfze_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_subfze_d.get());
  }

  private static final class instruction_subfze_d extends MetaOperation {
    private static instruction_subfze_d instance = null;

    public static instruction_subfze_d get() {
      if (null == instance) {
        instance = new instruction_subfze_d();
      }
      return instance;
    }

    private instruction_subfze_d() {
      // Sets the first three booleans, which the outer call leaves false. The two arguments below
      // repeat the outer ones.
      super("subfze_d", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
