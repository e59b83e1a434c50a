/*
 * Describes sret as metadata with no arguments at all. Its outer singleton sets the second boolean
 * flag to true and links a nested singleton under "#root"; the nested one sets both the first and
 * second flags.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sret extends MetaOperation {
  private static sret instance = null;

  public static sret get() {
    if (null == instance)
      instance = new sret();
    return instance;
  }

  private sret() {
    super("sret", "sret", false, true, false, false, false, false, 0);
    addShortcut("#root", instruction_sret.get());
  }

  private final static class instruction_sret extends MetaOperation {
    private static instruction_sret instance = null;

    public static instruction_sret get() {
      if (null == instance)
        instance = new instruction_sret();
      return instance;
    }

    private instruction_sret() {
      super("sret", "instruction", true, true, false, false, false, false, 0);
    }
  }
}
