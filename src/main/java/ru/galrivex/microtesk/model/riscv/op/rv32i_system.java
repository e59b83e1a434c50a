/*
 * Groups ecall, ebreak, fence, fence_i, mret, sret, uret, wfi and the six csrr* operations into
 * one OP-kind IsaPrimitiveInfoOr named rv32i_system. It is built once at class initialization from
 * each member class's INFO descriptor.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class rv32i_system extends IsaPrimitive {
  public static final String NAME = "rv32i_system";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new rv32i_system();
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "rv32i_system", new IsaPrimitiveInfo[] {ecall.INFO, ebreak.INFO,
        fence.INFO, fence_i.INFO, mret.INFO, sret.INFO, uret.INFO, wfi.INFO, csrrw.INFO, csrrs.INFO,
        csrrc.INFO, csrrwi.INFO, csrrsi.INFO, csrrci.INFO});
  }

  private rv32i_system() {}
}
