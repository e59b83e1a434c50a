/*
 * Describes subfmeo as an outer metadata object and a nested "instruction" object, each with rd as
 * an OUT argument and ra as an IN argument typed by R.get(). The outer constructor adds its own
 * arguments first and then registers the nested lazy singleton under "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for subfmeo, kept as one instance that is built lazily.
 */
public final class subfmeo extends MetaOperation {
  private static subfmeo instance = null;

  /**
   * No object exists until this first runs; it then stores the new instance, so later calls get
   * the same one.
   */
  public static subfmeo get() {
    if (null == instance) {
      instance = new subfmeo();
    }
    return instance;
  }

  private subfmeo() {
    super("subfmeo", "subfmeo", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_subfmeo.get());
  }

  private static final class instruction_subfmeo extends MetaOperation {
    private static instruction_subfmeo instance = null;

    public static instruction_subfmeo get() {
      if (null == instance) {
        instance = new instruction_subfmeo();
      }
      return instance;
    }

    private instruction_subfmeo() {
      super("subfmeo", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
