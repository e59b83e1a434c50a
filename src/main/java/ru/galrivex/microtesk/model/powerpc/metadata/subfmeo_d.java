/*
 * Defines the metadata for subfmeo_d: two register arguments, rd with mode OUT and ra with mode
 * IN, both typed by R.get(). A nested "instruction" object repeats the pair, and the outer
 * constructor fetches its singleton and registers it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for subfmeo_d, kept as one instance that is built lazily.
 */
public final class subfmeo_d extends MetaOperation {
  private static subfmeo_d instance = null;

  public static subfmeo_d get() {
    if (null == instance) {
      instance = new subfmeo_d();
    }
    return instance;
  }

  private subfmeo_d() {
    super("subfmeo_d", "subfmeo_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_subfmeo_d.get());
  }

  private static final class instruction_subfmeo_d extends MetaOperation {
    private static instruction_subfmeo_d instance = null;

    public static instruction_subfmeo_d get() {
      if (null == instance) {
        instance = new instruction_subfmeo_d();
      }
      return instance;
    }

    private instruction_subfmeo_d() {
      // Keeps the name subfmeo_d and the trailing 0 of the outer call, but switches the type name
      // to "instruction" and sets the first three booleans.
      super("subfmeo_d", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
