/*
 * Lazily builds one shared OP-kind group: the first get() runs the constructor, which registers
 * MipsAluOp, and every later call returns that same object.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64AluOp extends MetaGroup {
  private static MIPS64AluOp instance = null;

  public static MIPS64AluOp get() {
    if (null == instance)
      instance = new MIPS64AluOp();

    return instance;
  }

  /**
   * Operation group whose single member is MipsAluOp.
   */
  private MIPS64AluOp() {
    super(MetaGroup.Kind.OP, "MIPS64AluOp",
        MipsAluOp.get());
  }
}
