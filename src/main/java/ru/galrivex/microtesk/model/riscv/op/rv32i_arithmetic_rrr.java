/*
 * Groups add, sub, xor, or and and under an OP-kind IsaPrimitiveInfoOr named rv32i_arithmetic_rrr.
 * Each entry is the same INFO object that rv32i also lists directly, and the private constructor
 * blocks instances.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv32i_arithmetic_rrr extends IsaPrimitive
{

  public static final String NAME = "rv32i_arithmetic_rrr";

  private rv32i_arithmetic_rrr() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv32i_arithmetic_rrr",
      new IsaPrimitiveInfo[]{

        add.INFO,

        sub.INFO,

        xor.INFO,

        or.INFO,

        and.INFO
      });
}
