/*
 * Collects eight alternatives into an OP-kind IsaPrimitiveInfoOr named rv32i_mmu: the loads lb,
 * lh, lw, lbu and lhu and the stores sb, sh and sw. rv32i nests this whole group as one of its
 * entries.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv32i_mmu extends IsaPrimitive
{

  public static final String NAME = "rv32i_mmu";

  private rv32i_mmu() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv32i_mmu",
      new IsaPrimitiveInfo[]{

        lb.INFO,

        lh.INFO,

        lw.INFO,

        lbu.INFO,

        lhu.INFO,

        sb.INFO,

        sh.INFO,

        sw.INFO
      });
}
