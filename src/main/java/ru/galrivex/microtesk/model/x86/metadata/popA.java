/*
 * Declares an operation with no arguments and registers a private nested "instruction" operation
 * as its "#root" shortcut. Both classes keep one instance, made lazily by get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class popA extends MetaOperation {

  private static popA instance = null;

  public static popA get() {
    if (null == instance) instance = new popA();
    return instance;
  }

  private popA() {
    // Only the fifth flag is true here, alongside the value 8. The nested call keeps both and
    // additionally sets the first three flags.
    super("popA", "popA", false, false, false, false, true, false, 8);

    addShortcut("#root", instruction_popA.get());
  }

  private static final class instruction_popA extends MetaOperation {

    private static instruction_popA instance = null;

    public static instruction_popA get() {
      if (null == instance) instance = new instruction_popA();
      return instance;
    }

    private instruction_popA() {
      super("popA", "instruction", true, true, true, false, true, false, 8);
    }
  }
}
