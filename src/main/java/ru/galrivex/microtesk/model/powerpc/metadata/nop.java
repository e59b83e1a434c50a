/*
 * Defines metadata for "nop": a cached descriptor that declares no arguments and links a "#root"
 * shortcut to a private nested "instruction" descriptor, which also has no arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class nop extends MetaOperation {

  private static nop instance = null;

  public static nop get() {
    if (null == instance) {
      instance = new nop();
    }

    return instance;
  }

  private nop() {
    super("nop", "nop",
          false, false, false,
          false, false, false,
          0);

    this.addShortcut("#root", instruction_nop.get());
  }

  private static final class instruction_nop extends MetaOperation {

    private static instruction_nop instance = null;

    public static instruction_nop get() {
      if (null == instance) {
        instance = new instruction_nop();
      }

      return instance;
    }

    private instruction_nop() {
      // Only the label and the first three flags differ from the outer constructor call; the
      // argument list stays empty, as in the outer descriptor.
      super("nop", "instruction",
            true, true, true,
            false, false, false,
            0);
    }

  }

}
