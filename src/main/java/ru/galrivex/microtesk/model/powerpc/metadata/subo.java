/*
 * Describes subo as metadata with three register arguments: rd written, ra and rb read. The outer
 * entry and its nested instruction entry are each built on first get(), and the outer links to the
 * inner under "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for subo, kept as one instance that is built lazily.
 */
public final class subo extends MetaOperation {
  private static subo instance = null;

  public static subo get() {
    if (null == instance) {
      instance = new subo();
    }
    return instance;
  }

  private subo() {
    super("subo", "subo", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    // All three arguments here are R.get() values, and unlike the immediate forms, subo imports no
    // TypeDefs.
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    // The nested entry is created during this constructor, so it exists once subo.get() returns.
    addShortcut("#root", instruction_subo.get());
  }

  private static final class instruction_subo extends MetaOperation {
    private static instruction_subo instance = null;

    public static instruction_subo get() {
      if (null == instance) {
        instance = new instruction_subo();
      }
      return instance;
    }

    private instruction_subo() {
      super("subo", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}
