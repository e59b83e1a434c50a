/*
 * Holds metadata for one operation whose only argument, target, is an input typed by
 * C_JUMP_ADDR.get(); an outer singleton exposes a matching nested instruction-level singleton
 * through "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_jal extends MetaOperation {
  private static c_jal instance = null;

  public static c_jal get() {
    if (null == instance)
      instance = new c_jal();
    return instance;
  }

  private c_jal() {
    // The values passed to super match c_j exactly apart from the name.
    super("c_jal", "c_jal", false, true, false, false, false, false, 0);
    addArgument(new MetaArgument("target", C_JUMP_ADDR.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_c_jal.get());
  }

  /**
   * Private, so within this file the nested record is reached only through the outer constructor's
   * shortcut.
   */
  private static final class instruction_c_jal extends MetaOperation {
    private static instruction_c_jal instance = null;

    public static instruction_c_jal get() {
      if (null == instance)
        instance = new instruction_c_jal();
      return instance;
    }

    private instruction_c_jal() {
      super("c_jal", "instruction", true, true, false, false, false, false, 0);
      addArgument(new MetaArgument("target", C_JUMP_ADDR.get(), ArgumentMode.IN));
    }

  }
}
