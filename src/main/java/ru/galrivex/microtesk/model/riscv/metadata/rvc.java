/*
 * Lists the compressed instructions in the flat "rvc" group: stack-pointer-relative loads and
 * stores, immediate and register arithmetic, jumps and branches, and the float loads and stores.
 * Unlike several other groups, it nests no subgroup.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rvc extends MetaGroup {
  private static rvc instance = null;

  public static rvc get() {
    if (null == instance) {
      instance = new rvc();
    }
    return instance;
  }

  private rvc() {
    // Order here is the order in which members are built, since each get() runs while the array is
    // filled.
    super(Kind.OP, "rvc", new MetaData[] {
      c_addi4spn.get(), c_flw.get(), c_fld.get(), c_sw.get(), c_sd.get(), 
      c_fsw.get(), c_fsd.get(), 
      // IMM
      c_nop.get(), c_addi.get(), c_addiw.get(), c_addi16sp.get(), c_li.get(), 
      c_lui.get(), c_srli.get(), c_srai.get(),
      // PUSH POP
      c_lwsp.get(), c_ldsp.get(), c_swsp.get(), c_sdsp.get(),
      // LD and ST
      c_lw.get(), c_ld.get(),
      // LD AND COMP
      c_andi.get(), c_add.get(), c_or.get(), c_xor.get(), c_sub.get(), c_and.get(),
      c_addw.get(), c_subw.get(), 
      // JAL
      c_j.get(), c_jal.get(), c_beqz.get(), c_bnez.get(), 
      c_slli.get(), c_flwsp.get(), c_fldsp.get(), c_jr.get(), c_jalr.get(), c_mv.get(), 
      c_ebreak.get(), c_fswsp.get(), c_fsdsp.get()
    });
  }
}
