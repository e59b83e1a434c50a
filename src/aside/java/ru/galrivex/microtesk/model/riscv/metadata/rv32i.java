/*
 * Defines the lazily built MetaGroup of kind OP named "rv32i". Its constructor collects, through
 * each member's get(), the operations from lui to and, then rv32i_mmu and rv32i_system, then the
 * operations from nop to bgtz, and finally rv32i_pseudo_system. Both rv32i_system and
 * rv32i_pseudo_system are MetaGroups themselves, so this group nests other groups. The first get()
 * call therefore also builds every singleton those members reach.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32i extends MetaGroup {
  private static rv32i instance = null;

  public static rv32i get() {
    if (null == instance)
      instance = new rv32i();
    return instance;
  }

  private rv32i() {
    super(MetaGroup.Kind.OP, "rv32i",
      lui.get(),
      auipc.get(),
      jal.get(),
      jalr.get(),
      beq.get(),
      bne.get(),
      blt.get(),
      bge.get(),
      bltu.get(),
      bgeu.get(),
      addi.get(),
      slti.get(),
      sltiu.get(),
      xori.get(),
      ori.get(),
      andi.get(),
      slli.get(),
      srli.get(),
      srai.get(),
      sll.get(),
      srl.get(),
      sra.get(),
      add.get(),
      sub.get(),
      slt.get(),
      sltu.get(),
      xor.get(),
      or.get(),
      and.get(),
      rv32i_mmu.get(),
      rv32i_system.get(),
      nop.get(),
      mv.get(),
      not.get(),
      neg.get(),
      seqz.get(),
      snez.get(),
      sltz.get(),
      sgtz.get(),
      j.get(),
      jr.get(),
      beqz.get(),
      bnez.get(),
      blez.get(),
      bgez.get(),
      bltz.get(),
      bgtz.get(),
      rv32i_pseudo_system.get()
    );
  }  
}
