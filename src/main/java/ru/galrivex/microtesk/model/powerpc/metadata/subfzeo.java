/*
 * Describes subfzeo as a lazy singleton with rd (OUT) and ra (IN), both typed by R.get(). A nested
 * "instruction" singleton holds the same two arguments. The outer constructor adds its arguments
 * first and then registers the nested object under "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for subfzeo, kept as one instance that is built lazily.
 */
public final class subfzeo extends MetaOperation {
  private static subfzeo instance = null;

  public static subfzeo get() {
    if (null == instance) {
      instance = new subfzeo();
    }
    return instance;
  }

  private subfzeo() {
    super("subfzeo", "subfzeo", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_subfzeo.get());
  }

  private static final class instruction_subfzeo extends MetaOperation {
    private static instruction_subfzeo instance = null;

    public static instruction_subfzeo get() {
      if (null == instance) {
        instance = new instruction_subfzeo();
      }
      return instance;
    }

    private instruction_subfzeo() {
      // Uses the same name and trailing 0 as the outer call, with the type name "instruction" and
      // the first three booleans set to true.
      super("subfzeo", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
