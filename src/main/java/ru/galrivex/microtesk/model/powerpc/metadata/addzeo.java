/*
 * Holds addzeo metadata as one cached MetaOperation with rd as OUT and ra as IN. A nested variant
 * listing the same two arguments is attached under "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for addzeo, kept as one instance that is built lazily.
 */
public final class addzeo extends MetaOperation {
  private static addzeo instance = null;

  /**
   * Constructs on the first call and stores the result. Later calls skip construction and return
   * the stored object.
   */
  public static addzeo get() {
    if (null == instance) {
      instance = new addzeo();
    }
    return instance;
  }

  private addzeo() {
    super("addzeo", "addzeo", false, false, false, false, false, false, 0);

    // Argument order is rd then ra; the nested constructor repeats that order with its own
    // MetaArgument objects.
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_addzeo.get());
  }

  private static final class instruction_addzeo extends MetaOperation {
    private static instruction_addzeo instance = null;

    public static instruction_addzeo get() {
      if (null == instance) {
        instance = new instruction_addzeo();
      }
      return instance;
    }

    private instruction_addzeo() {
      // Second name "instruction" and true for the first three flags; the remaining flags and the
      // final 0 match the outer call.
      super("addzeo", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
