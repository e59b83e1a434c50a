/*
 * Gathers eleven alternatives into an OP-kind IsaPrimitiveInfoOr named rv64a: lr_d, sc_d and nine
 * amo operations with the _d suffix. NAME repeats that string and has to be kept equal to it by
 * hand. The private constructor leaves the static members as the class's only use.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv64a extends IsaPrimitive
{

  public static final String NAME = "rv64a";

  private rv64a() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv64a",
      new IsaPrimitiveInfo[]{

        lr_d.INFO,

        sc_d.INFO,

        amoswap_d.INFO,

        amoadd_d.INFO,

        amoand_d.INFO,

        amoor_d.INFO,

        amoxor_d.INFO,

        amomin_d.INFO,

        amomax_d.INFO,

        amominu_d.INFO,

        amomaxu_d.INFO
      });
}
