/*
 * Holds the metadata for lwzux: three register arguments typed by R.get() and no immediate, with
 * rd as OUT, ra as INOUT and rb as IN. An outer object and a nested "instruction" object carry the
 * same list, and the outer one registers the nested singleton as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for lwzux, kept as one instance that is built lazily.
 */
public final class lwzux extends MetaOperation {
  private static lwzux instance = null;

  public static lwzux get() {
    if (null == instance) {
      instance = new lwzux();
    }
    return instance;
  }

  private lwzux() {
    super("lwzux", "lwzux", false, false, false, false, true, false, 32);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_lwzux.get());
  }

  private static final class instruction_lwzux extends MetaOperation {
    private static instruction_lwzux instance = null;

    public static instruction_lwzux get() {
      if (null == instance) {
        instance = new instruction_lwzux();
      }
      return instance;
    }

    private instruction_lwzux() {
      // Keeps the fifth boolean and 32 of the outer call, sets the first three booleans, and
      // repeats the outer arguments in the same order.
      super("lwzux", "instruction", true, true, true, false, true, false, 32);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}
