/*
 * Holds an OP-kind IsaPrimitiveInfoOr named rv32i_load_upper_imm over lui and auipc. These are the
 * same INFO objects that rv32i lists as its first two entries, so each is reachable through both
 * groups.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv32i_load_upper_imm extends IsaPrimitive
{

  public static final String NAME = "rv32i_load_upper_imm";

  private rv32i_load_upper_imm() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv32i_load_upper_imm",
      new IsaPrimitiveInfo[]{

        lui.INFO,

        auipc.INFO
      });
}
