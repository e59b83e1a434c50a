/*
 * Groups three alternatives, fmv_s, fabs_s and fneg_s, under an OP-kind IsaPrimitiveInfoOr named
 * rv32f_pseudo. rv32f lists this INFO as its last entry, so these sit one level below that group.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv32f_pseudo extends IsaPrimitive
{

  public static final String NAME = "rv32f_pseudo";

  private rv32f_pseudo() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv32f_pseudo",
      new IsaPrimitiveInfo[]{

        fmv_s.INFO,

        fabs_s.INFO,

        fneg_s.INFO
      });
}
