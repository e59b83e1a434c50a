/*
 * Describes neg_d with no arguments at all: an outer object whose booleans are all false with a
 * trailing 0, and a nested "instruction" object registered as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for neg_d, kept as one instance that is built lazily.
 */
public final class neg_d extends MetaOperation {
  private static neg_d instance = null;

  /**
   * Builds the object on the first call, which also builds the nested singleton; later calls
   * return the stored instance.
   */
  public static neg_d get() {
    if (null == instance) {
      instance = new neg_d();
    }
    return instance;
  }

  private neg_d() {
    super("neg_d", "neg_d", false, false, false, false, false, false, 0);

    addShortcut("#root", instruction_neg_d.get());
  }

  private static final class instruction_neg_d extends MetaOperation {
    private static instruction_neg_d instance = null;

    public static instruction_neg_d get() {
      if (null == instance) {
        instance = new instruction_neg_d();
      }
      return instance;
    }

    private instruction_neg_d() {
      super("neg_d", "instruction", true, true, true, false, false, false, 0);

    }
  }
}
