/*
 * Gathers the cfc1, ctc1, mfc1, mtc1, mfhc1 and mthc1 primitives and the mov family as
 * alternatives of a single OP-kind primitive, with INFO built once at class initialization.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class MIPS32FpuMove extends IsaPrimitive {
  public final static String NAME = "MIPS32FpuMove";
  public final static IsaPrimitiveInfoOr INFO;

  static {
    new MIPS32FpuMove();
    // Thirteen alternatives are listed, and any one of them can be chosen wherever MIPS32FpuMove
    // is expected.
    INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      NAME,
      new IsaPrimitiveInfo[] {
        cfc1.INFO,
        ctc1.INFO,
        mfc1.INFO,
        mtc1.INFO,
        mfhc1.INFO,
        mthc1.INFO,
        mov_fmt.INFO,
        movf.INFO,
        movf_fmt.INFO,
        movn_fmt.INFO,
        movt.INFO,
        movt_fmt.INFO,
        movz_fmt.INFO
      }
    );
  }

  private MIPS32FpuMove() {}
}
