/*
 * Holds an OP-kind IsaPrimitiveInfoOr named rv64f over four fcvt alternatives. NAME mirrors the
 * name string passed to INFO, and the private constructor keeps the abstract class from being
 * instantiated.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv64f extends IsaPrimitive
{

  public static final String NAME = "rv64f";

  private rv64f() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv64f",
      new IsaPrimitiveInfo[]{

        fcvt_l_s.INFO,

        fcvt_lu_s.INFO,

        fcvt_s_l.INFO,

        fcvt_s_lu.INFO
      });
}
