/*
 * Collects the c_* operations, from c_addi4spn to c_fsdsp, into one OP-kind IsaPrimitiveInfoOr
 * named rvc. Each alternative is that operation's INFO descriptor.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class rvc extends IsaPrimitive {
  public static final String NAME = "rvc";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new rvc();
    // The alternatives keep the order listed here, and each referenced class is initialized, if
    // needed, as its INFO is read.
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "rvc", new IsaPrimitiveInfo[] {c_addi4spn.INFO, c_flw.INFO,
        c_fld.INFO, c_sw.INFO, c_sd.INFO, c_fsw.INFO, c_fsd.INFO, c_nop.INFO, c_addi.INFO,
        c_addiw.INFO, c_addi16sp.INFO, c_li.INFO, c_lui.INFO, c_srli.INFO, c_srai.INFO,
        c_lwsp.INFO, c_ldsp.INFO, c_swsp.INFO, c_sdsp.INFO, c_lw.INFO, c_ld.INFO, c_andi.INFO,
        c_add.INFO, c_or.INFO, c_xor.INFO, c_sub.INFO, c_and.INFO, c_addw.INFO, c_subw.INFO,
        c_j.INFO, c_jal.INFO, c_beqz.INFO, c_bnez.INFO, c_slli.INFO, c_flwsp.INFO, c_fldsp.INFO,
        c_jr.INFO, c_jalr.INFO, c_mv.INFO, c_ebreak.INFO, c_fswsp.INFO, c_fsdsp.INFO});
  }

  private rvc() {}
}
