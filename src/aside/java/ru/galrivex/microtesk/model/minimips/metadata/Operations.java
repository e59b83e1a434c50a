/*
 * Groups the minimips operations under one metadata entry of kind OP named "Operations". The
 * instance is built on the first get() call, which in turn calls get() on each of the 51 member
 * operations; later calls return that same instance.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaData;
import ru.galrivex.microtesk.model.api.metadata.MetaGroup;

public final class Operations extends MetaGroup
{
  /**
   * Stays null until the first get() and is not final because get() assigns it.
   */
  private static Operations instance = null;

  public static Operations get()
  {
    // The first call builds the group and stores it, and each later call returns the stored
    // instance without building again.
    if (null == instance) instance = new Operations();
    return instance;
  }

  /**
   * Private, so get() is the only way to obtain the group.
   */
  private Operations()
  {
    // The array holds the same 51 operations that MetaModel registers one by one, in the order
    // passed to MetaGroup. Adding or removing an operation here does not change MetaModel's
    // individual list, which is kept separately.
    super(Kind.OP, "Operations", new MetaData[] {add.get(),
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
                                 xori.get()}
                                );
  }
}
