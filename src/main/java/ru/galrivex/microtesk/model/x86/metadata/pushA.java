/*
 * Declares an operation with no arguments and registers a private nested "instruction" operation
 * as its "#root" shortcut. Both classes keep one instance, made lazily by get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class pushA extends MetaOperation {

  private static pushA instance = null;

  public static pushA get() {
    if (null == instance) instance = new pushA();
    return instance;
  }

  private pushA() {
    // The sixth flag is true with value 8, whereas popA sets the fifth flag instead. The nested
    // call keeps both and adds the first three flags.
    super("pushA", "pushA", false, false, false, false, false, true, 8);

    addShortcut("#root", instruction_pushA.get());
  }

  private static final class instruction_pushA extends MetaOperation {

    private static instruction_pushA instance = null;

    public static instruction_pushA get() {
      if (null == instance) instance = new instruction_pushA();
      return instance;
    }

    private instruction_pushA() {
      super("pushA", "instruction", true, true, true, false, false, true, 8);
    }
  }
}
