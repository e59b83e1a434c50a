/*
 * Groups b_imm and bl into one OR-kind OP descriptor, so either of them can stand where this name
 * is expected. INFO is built once in the static block, and the private constructor stops other
 * code from creating instances.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class UncondBranchImm extends IsaPrimitive {
  public final static String NAME = "UncondBranchImm";

  public final static IsaPrimitiveInfoOr INFO;

  static {
    new UncondBranchImm();
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] { b_imm.INFO, bl.INFO });
  }

  private UncondBranchImm() {}
}
