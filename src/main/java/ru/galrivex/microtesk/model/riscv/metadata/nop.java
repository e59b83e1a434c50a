/*
 * Builds the nop operation metadata once, with no arguments, and links a nested instruction-level
 * record under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class nop extends MetaOperation {
  private static nop instance = null;

  public static nop get() {
    if (null == instance)
      instance = new nop();
    return instance;
  }

  private nop() {
    super("nop", "nop", false, false, false, false, false, false, 0);
    addShortcut("#root", instruction_nop.get());
  }

  private static final class instruction_nop extends MetaOperation {
    private static instruction_nop instance = null;

    public static instruction_nop get() {
      if (null == instance)
        instance = new instruction_nop();
      return instance;
    }

    private instruction_nop() {
      // Only the second name and the true first flag differ from the outer call; like the outer
      // record, it takes no arguments.
      super("nop", "instruction", true, false, false, false, false, false, 0);
    }

  }
}
