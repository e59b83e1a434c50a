/*
 * Groups six alternatives under an OP-kind IsaPrimitiveInfoOr named rv64d: four fcvt conversions
 * and two fmv moves. Only the static NAME and INFO are used, because the private constructor
 * blocks instances.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv64d extends IsaPrimitive
{

  public static final String NAME = "rv64d";

  private rv64d() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv64d",
      new IsaPrimitiveInfo[]{

        fcvt_l_d.INFO,

        fcvt_lu_d.INFO,

        fcvt_d_l.INFO,

        fcvt_d_lu.INFO,

        fmv_x_d.INFO,

        fmv_d_x.INFO
      });
}
