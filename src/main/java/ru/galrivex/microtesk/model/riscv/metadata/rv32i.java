/*
 * Assembles the "rv32i" base-integer group from upper-immediate, jump, branch, register-immediate,
 * shift and register-register operations. It also holds the nested rv32i_mmu load/store group and
 * pseudo instructions such as nop, mv and beqz. Operations such as xori or add are the same
 * singletons that the smaller rv32i_arithmetic and rv32i_load_upper_imm groups also list.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32i extends MetaGroup {
  private static rv32i instance = null;

  public static rv32i get() {
    if (null == instance) {
      instance = new rv32i();
    }
    return instance;
  }

  private rv32i() {
    super(Kind.OP, "rv32i", new MetaData[] {
      // MetaOperation component
      lui.get(), auipc.get(),
      jal.get(), jalr.get(),
      beq.get(), bne.get(), blt.get(), bge.get(), bltu.get(), bgeu.get(),
      // reg_imm
      addi.get(), slti.get(), sltiu.get(), 
      xori.get(), ori.get(), andi.get(),
      // shift
      slli.get(), srli.get(), srai.get(), sll.get(), srl.get(), sra.get(),
      // reg_reg
      add.get(), sub.get(), slt.get(), sltu.get(),
      // arithmetic
      xor.get(), or.get(), and.get(),
      // mmu
      rv32i_mmu.get(),
      // pseudo instructions
      nop.get(), mv.get(), not.get(), neg.get(), seqz.get(), snez.get(), sltz.get(), sgtz.get(),
      j.get(), jr.get(),
      beqz.get(), bnez.get(), blez.get(), bgez.get(), bltz.get(), bgtz.get(),
    });
  }
}
