/*
 * Gathers eleven alternatives into an OP-kind IsaPrimitiveInfoOr named rv32a: lr_w, sc_w and nine
 * amo operations with the _w suffix. NAME repeats the string given to INFO. The private
 * constructor leaves the static members as the class's only use.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv32a extends IsaPrimitive
{

  public static final String NAME = "rv32a";

  private rv32a() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv32a",
      new IsaPrimitiveInfo[]{

        lr_w.INFO,

        sc_w.INFO,

        amoswap_w.INFO,

        amoadd_w.INFO,

        amoand_w.INFO,

        amoor_w.INFO,

        amoxor_w.INFO,

        amomin_w.INFO,

        amomax_w.INFO,

        amominu_w.INFO,

        amomaxu_w.INFO
      });
}
