/*
 * Holds an OP-kind IsaPrimitiveInfoOr named rv32d_pseudo over three alternatives: fmv_d, fabs_d
 * and fneg_d. rv32d lists this INFO as its last entry, so these operations sit one level below
 * that group.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv32d_pseudo extends IsaPrimitive
{

  public static final String NAME = "rv32d_pseudo";

  private rv32d_pseudo() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv32d_pseudo",
      new IsaPrimitiveInfo[]{

        fmv_d.INFO,

        fabs_d.INFO,

        fneg_d.INFO
      });
}
