/*
 * Declares an OP-kind choice primitive whose INFO lets either MIPS32FpuBranchCond or
 * MIPS32FpuBranchOp stand in its place, with INFO built once when the class initializes.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class MIPS32FpuBranch extends IsaPrimitive {
  public final static String NAME = "MIPS32FpuBranch";
  public final static IsaPrimitiveInfoOr INFO;

  static {
    new MIPS32FpuBranch();
    INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      NAME,
      new IsaPrimitiveInfo[] {
        MIPS32FpuBranchCond.INFO,
        MIPS32FpuBranchOp.INFO
      }
    );
  }

  /**
   * Private, so the static block is the only place an instance is made.
   */
  private MIPS32FpuBranch() {}
}
