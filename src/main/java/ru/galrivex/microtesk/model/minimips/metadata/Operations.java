/*
 * Defines the lazily created Operations group of kind OP, which lists the individual MiniMIPS
 * instruction descriptions with nop last. MetaModelFactory adds this group to the model alongside
 * the same descriptions, each of which it also adds on its own.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Operations extends MetaGroup {
  private static Operations instance = null;

  /**
   * The instance is created on the first call and then returned on every later call.
   */
  public static Operations get() {
    if (null == instance) {
      instance = new Operations();
    }

    return instance;
  }

  /**
   * Building the group calls get() on each member listed, so all members are fetched before the
   * group itself exists.
   */
  private Operations() {
    super(
        Kind.OP,
        "Operations",
        new MetaData[] {
          add.get(),
          addi.get(),
          addiu.get(),
          addu.get(),
          and.get(),
          andi.get(),
          beq.get(),
          bgez.get(),
          bgezal.get(),
          bgtz.get(),
          blez.get(),
          bltz.get(),
          bltzal.get(),
          bne.get(),
          mips_break.get(),
          cop0.get(),
          j.get(),
          jal.get(),
          jalr.get(),
          jr.get(),
          lui.get(),
          lw.get(),
          lwc0.get(),
          mfc0.get(),
          mfhi.get(),
          mflo.get(),
          mtc0.get(),
          mthi.get(),
          mtlo.get(),
          mult.get(),
          multu.get(),
          nor.get(),
          or.get(),
          ori.get(),
          sll.get(),
          sllv.get(),
          slt.get(),
          slti.get(),
          sltiu.get(),
          sltu.get(),
          sra.get(),
          srav.get(),
          srl.get(),
          srlv.get(),
          sub.get(),
          subu.get(),
          sw.get(),
          swc0.get(),
          syscall.get(),
          xor.get(),
          xori.get(),
          nop.get()
        });
  }
}
