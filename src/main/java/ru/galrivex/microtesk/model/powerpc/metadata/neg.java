/*
 * Defines neg as an outer metadata object with no arguments plus a nested "instruction" object,
 * also with no arguments, registered under "#root"; both are lazy singletons.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for neg, kept as one instance that is built lazily.
 */
public final class neg extends MetaOperation {
  private static neg instance = null;

  public static neg get() {
    if (null == instance) {
      instance = new neg();
    }
    return instance;
  }

  private neg() {
    super("neg", "neg", false, false, false, false, false, false, 0);

    addShortcut("#root", instruction_neg.get());
  }

  private static final class instruction_neg extends MetaOperation {
    private static instruction_neg instance = null;

    public static instruction_neg get() {
      if (null == instance) {
        instance = new instruction_neg();
      }
      return instance;
    }

    private instruction_neg() {
      // Only the constructor flags differ from the outer object: the first three booleans are true
      // and no arguments follow.
      super("neg", "instruction", true, true, true, false, false, false, 0);

    }
  }
}
