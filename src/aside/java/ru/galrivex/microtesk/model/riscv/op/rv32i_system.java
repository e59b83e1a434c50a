/*
 * Groups ten alternatives under one OP-kind IsaPrimitiveInfoOr named rv32i_system: the six csrr
 * variants plus ecall, ebreak, fence and fencei. The abstract class has a private constructor, so
 * only its static NAME and INFO are used, and rv32i lists this INFO as one of its entries.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class rv32i_system extends IsaPrimitive
{

  public static final String NAME = "rv32i_system";

  private rv32i_system() {}

    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      "rv32i_system",
      new IsaPrimitiveInfo[]{

        csrrw.INFO,

        csrrs.INFO,

        csrrc.INFO,

        csrrwi.INFO,

        csrrsi.INFO,

        csrrci.INFO,

        ecall.INFO,

        ebreak.INFO,

        fence.INFO,

        fencei.INFO
      });
}
