/*
 * Groups the bc1f, bc1fl, bc1t and bc1tl primitives and their "2" variants as alternatives of one
 * OP-kind primitive, whose INFO is listed by MIPS32FpuBranch.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class MIPS32FpuBranchOp extends IsaPrimitive {
  public final static String NAME = "MIPS32FpuBranchOp";
  public final static IsaPrimitiveInfoOr INFO;

  static {
    new MIPS32FpuBranchOp();
    // Lists eight alternatives; reading each INFO makes Java initialize that class before this one
    // finishes initializing.
    INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      NAME,
      new IsaPrimitiveInfo[] {
        bc1f.INFO,
        bc1f2.INFO,
        bc1fl.INFO,
        bc1fl2.INFO,
        bc1t.INFO,
        bc1t2.INFO,
        bc1tl.INFO,
        bc1tl2.INFO
      }
    );
  }

  private MIPS32FpuBranchOp() {}
}
