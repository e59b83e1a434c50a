/*
 * Builds the c_nop operation metadata once, with no arguments, and attaches a nested
 * instruction-level record to it under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_nop extends MetaOperation {
  private static c_nop instance = null;

  public static c_nop get() {
    if (null == instance)
      instance = new c_nop();
    return instance;
  }

  private c_nop() {
    super("c_nop", "c_nop", false, false, false, false, false, false, 0);
    // Calling the nested get inside this constructor means creating c_nop also creates
    // instruction_c_nop, so the shortcut always receives a built object.
    addShortcut("#root", instruction_c_nop.get());
  }

  private static final class instruction_c_nop extends MetaOperation {
    private static instruction_c_nop instance = null;

    public static instruction_c_nop get() {
      if (null == instance)
        instance = new instruction_c_nop();
      return instance;
    }

    private instruction_c_nop() {
      super("c_nop", "instruction", true, false, false, false, false, false, 0);
    }

  }
}
