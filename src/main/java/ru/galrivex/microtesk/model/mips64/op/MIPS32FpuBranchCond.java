/*
 * Groups C_cond and C_cond2 as the alternatives of one OP-kind primitive, whose INFO is built once
 * during class initialization and is itself listed by MIPS32FpuBranch.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class MIPS32FpuBranchCond extends IsaPrimitive {
  public final static String NAME = "MIPS32FpuBranchCond";
  public final static IsaPrimitiveInfoOr INFO;

  static {
    new MIPS32FpuBranchCond();
    // Reading C_cond.INFO and C_cond2.INFO makes Java initialize those classes first, so their
    // INFO fields must already be set at this point.
    INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      NAME,
      new IsaPrimitiveInfo[] {
        C_cond.INFO,
        C_cond2.INFO
      }
    );
  }

  private MIPS32FpuBranchCond() {}
}
