/*
 * Holds an OP-kind IsaPrimitiveInfoOr named rv32i_arithmetic_rri over xori, ori and andi. These
 * are the same INFO objects that rv32i lists directly, so each is reachable through both groups.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv32i_arithmetic_rri extends IsaPrimitive
{

  public static final String NAME = "rv32i_arithmetic_rri";

  private rv32i_arithmetic_rri() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv32i_arithmetic_rri",
      new IsaPrimitiveInfo[]{

        xori.INFO,

        ori.INFO,

        andi.INFO
      });
}
