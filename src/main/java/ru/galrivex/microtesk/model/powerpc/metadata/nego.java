/*
 * Describes nego as a pair of lazy singletons with no arguments: the outer object and a nested
 * "instruction" variant that the outer constructor attaches under "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for nego, kept as one instance that is built lazily.
 */
public final class nego extends MetaOperation {
  private static nego instance = null;

  public static nego get() {
    if (null == instance) {
      instance = new nego();
    }
    return instance;
  }

  private nego() {
    super("nego", "nego", false, false, false, false, false, false, 0);

    // The nested get() is called here, so the nested object is created no later than the outer
    // one.
    addShortcut("#root", instruction_nego.get());
  }

  private static final class instruction_nego extends MetaOperation {
    private static instruction_nego instance = null;

    public static instruction_nego get() {
      if (null == instance) {
        instance = new instruction_nego();
      }
      return instance;
    }

    private instruction_nego() {
      super("nego", "instruction", true, true, true, false, false, false, 0);

    }
  }
}
