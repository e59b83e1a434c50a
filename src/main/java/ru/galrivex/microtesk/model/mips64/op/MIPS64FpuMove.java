/*
 * Joins fifteen alternatives, the coprocessor moves cfc1 through mthc1 and the conditional moves
 * mov_fmt through movz_fmt, into one OP-kind IsaPrimitiveInfoOr.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MIPS64FpuMove extends IsaPrimitive {
  public static final String NAME = "MIPS64FpuMove";

  private MIPS64FpuMove() {}

  /**
   * MIPS64FpuOp includes this INFO, so every operation listed here is also reachable from that
   * root.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64FpuMove",
        cfc1.INFO ,
ctc1.INFO ,
dmfc1.INFO ,
dmtc1.INFO ,
mfc1.INFO ,
mtc1.INFO ,
mfhc1.INFO ,
mthc1.INFO ,
mov_fmt.INFO ,
movf.INFO ,
movf_fmt.INFO ,
movn_fmt.INFO ,
movt.INFO ,
movt_fmt.INFO ,
movz_fmt.INFO );
}
