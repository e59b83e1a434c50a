/*
 * Collects eight alternatives, the mul, div and rem variants, into an OP-kind IsaPrimitiveInfoOr
 * named rv32m. The class cannot be instantiated and only holds INFO and NAME, and NAME must stay
 * equal to the string passed to INFO.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv32m extends IsaPrimitive
{

  public static final String NAME = "rv32m";

  private rv32m() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv32m",
      new IsaPrimitiveInfo[]{

        mul.INFO,

        mulh.INFO,

        mulhsu.INFO,

        mulhu.INFO,

        div.INFO,

        divu.INFO,

        rem.INFO,

        remu.INFO
      });
}
