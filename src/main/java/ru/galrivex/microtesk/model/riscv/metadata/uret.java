/*
 * Describes uret as argument-free metadata with the same flags as sret. The outer singleton sets
 * the second flag and links a nested singleton under "#root"; the nested one has both the first
 * and second flags set.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class uret extends MetaOperation {
  private static uret instance = null;

  public static uret get() {
    if (null == instance)
      instance = new uret();
    return instance;
  }

  private uret() {
    super("uret", "uret", false, true, false, false, false, false, 0);
    addShortcut("#root", instruction_uret.get());
  }

  private final static class instruction_uret extends MetaOperation {
    private static instruction_uret instance = null;

    public static instruction_uret get() {
      if (null == instance)
        instance = new instruction_uret();
      return instance;
    }

    private instruction_uret() {
      super("uret", "instruction", true, true, false, false, false, false, 0);
    }
  }
}
