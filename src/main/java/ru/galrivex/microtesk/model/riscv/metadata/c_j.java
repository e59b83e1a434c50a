/*
 * Describes one operation with a single input, target, typed by C_JUMP_ADDR.get(), as an outer
 * singleton and a nested instruction-level singleton linked under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_j extends MetaOperation {
  private static c_j instance = null;

  public static c_j get() {
    if (null == instance)
      instance = new c_j();
    return instance;
  }

  private c_j() {
    // The second boolean is true here and in the nested call, a pattern shared with c_jal, c_jalr
    // and c_jr; all other flags are false and the final value is 0.
    super("c_j", "c_j", false, true, false, false, false, false, 0);
    addArgument(new MetaArgument("target", C_JUMP_ADDR.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_c_j.get());
  }

  private static final class instruction_c_j extends MetaOperation {
    private static instruction_c_j instance = null;

    public static instruction_c_j get() {
      if (null == instance)
        instance = new instruction_c_j();
      return instance;
    }

    private instruction_c_j() {
      super("c_j", "instruction", true, true, false, false, false, false, 0);
      addArgument(new MetaArgument("target", C_JUMP_ADDR.get(), ArgumentMode.IN));
    }

  }
}
