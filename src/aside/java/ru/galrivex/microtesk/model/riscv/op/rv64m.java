/*
 * Groups five alternatives under an OP-kind IsaPrimitiveInfoOr named rv64m: mulw, divw, divuw,
 * remw and remuw. remw.INFO here is the static Info instance that remw creates at class
 * initialisation.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv64m extends IsaPrimitive
{

  public static final String NAME = "rv64m";

  private rv64m() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv64m",
      new IsaPrimitiveInfo[]{

        mulw.INFO,

        divw.INFO,

        divuw.INFO,

        remw.INFO,

        remuw.INFO
      });
}
