/*
 * Joins twenty floating-point conversion alternatives, from alnvps_fmt to truncw_fmt, into one
 * OP-kind IsaPrimitiveInfoOr that MIPS64FpuOp includes as its fifth alternative.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MIPS64FpuConvert extends IsaPrimitive {
  public static final String NAME = "MIPS64FpuConvert";

  private MIPS64FpuConvert() {}

  /**
   * The argument list is the full set of alternatives; an operation omitted here is not reachable
   * through this INFO or through MIPS64FpuOp.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64FpuConvert",
        alnvps_fmt.INFO ,
cvtd_fmt.INFO ,
cvtl_fmt.INFO ,
cvtps_s.INFO ,
cvts_pl.INFO ,
cvts_pu.INFO ,
cvts_fmt.INFO ,
cvtw_fmt.INFO ,
ceill_fmt.INFO ,
ceilw_fmt.INFO ,
floorl_fmt.INFO ,
floorw_fmt.INFO ,
pllps_s.INFO ,
plups_s.INFO ,
pulps_s.INFO ,
puups_s.INFO ,
roundl_fmt.INFO ,
roundw_fmt.INFO ,
truncl_fmt.INFO ,
truncw_fmt.INFO );
}
