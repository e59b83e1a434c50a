/*
 * Holds the metadata for subfo_d: rd as OUT, and ra and rb as IN, all typed by R.get(). The list
 * is declared in the outer object and again in a nested "instruction" object. The outer
 * constructor gets the nested singleton and registers it under "#root", so one lazy get() call
 * builds both objects.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for subfo_d, kept as one instance that is built lazily.
 */
public final class subfo_d extends MetaOperation {
  private static subfo_d instance = null;

  public static subfo_d get() {
    if (null == instance) {
      instance = new subfo_d();
    }
    return instance;
  }

  private subfo_d() {
    super("subfo_d", "subfo_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_subfo_d.get());
  }

  private static final class instruction_subfo_d extends MetaOperation {
    private static instruction_subfo_d instance = null;

    public static instruction_subfo_d get() {
      if (null == instance) {
        instance = new instruction_subfo_d();
      }
      return instance;
    }

    private instruction_subfo_d() {
      // Of the two constructor calls in this file, only this one sets the first three booleans to
      // true. The remaining booleans and the trailing 0 match the outer call.
      super("subfo_d", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}
