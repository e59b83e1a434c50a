/*
 * Builds the MiniMIPS metadata model in one pass over a MetaModelBuilder. It declares the register
 * files and single registers with their types and element counts, then the main memory M and the
 * two addressing modes, and finally every operation and group description, each fetched from its
 * class's get(). The MetaModel comes from builder.build() only after all additions are made.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaModel;
import ru.galrivex.microtesk.model.api.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class MetaModelFactory {
  /**
   * The private constructor keeps the class a static holder, so newMetaModel is its only entry
   * point.
   */
  private MetaModelFactory() {}

  /**
   * Each call creates a new builder and returns a newly built model. The descriptions added to it
   * come from get(), so they can be the same instances across calls.
   */
  public static MetaModel newMetaModel() {
    final MetaModelBuilder builder = new MetaModelBuilder();

    // The third argument is the element count. GPR and COP0_R are 32-entry files of WORD, and
    // every register declared after them has one element.
    builder.addRegister("GPR", TypeDefs.WORD, 32L);
    builder.addRegister("COP0_R", TypeDefs.WORD, 32L);
    builder.addRegister("HI", TypeDefs.WORD, 1L);
    builder.addRegister("LO", TypeDefs.WORD, 1L);
    builder.addRegister("CIA", TypeDefs.WORD, 1L);
    builder.addRegister("PID", TypeDefs.WORD, 1L);
    // BRANCH is the only register here typed as a single BIT rather than WORD.
    builder.addRegister("BRANCH", TypeDefs.BIT, 1L);
    builder.addRegister("JMPADDR", TypeDefs.WORD, 1L);

    // MMU_PA is a one-element WORD register that shares its name with the MMU_PA buffer the MMU
    // simulator registers.
    builder.addRegister("MMU_PA", TypeDefs.WORD, 1L);

    // Memory M has 0x40000000 (1073741824) elements of type WORD.
    builder.addMemory("M", TypeDefs.WORD, 0x40000000L);

    builder.addMode(REG.get());
    builder.addMode(RCOP0.get());

    builder.addOperation(add.get());
    builder.addOperation(addi.get());
    builder.addOperation(addu.get());
    builder.addOperation(addiu.get());
    builder.addOperation(sub.get());
    builder.addOperation(subu.get());
    builder.addOperation(mult.get());
    builder.addOperation(multu.get());
    builder.addOperation(and.get());
    builder.addOperation(andi.get());
    builder.addOperation(or.get());
    builder.addOperation(ori.get());
    builder.addOperation(nor.get());
    builder.addOperation(xor.get());
    builder.addOperation(xori.get());
    builder.addOperation(sll.get());
    builder.addOperation(sllv.get());
    builder.addOperation(sra.get());
    builder.addOperation(srav.get());
    builder.addOperation(srl.get());
    builder.addOperation(srlv.get());
    builder.addOperation(lui.get());
    builder.addOperation(lw.get());
    builder.addOperation(sw.get());
    builder.addOperation(mfhi.get());
    builder.addOperation(mflo.get());
    builder.addOperation(mthi.get());
    builder.addOperation(mtlo.get());
    builder.addOperation(swc0.get());
    builder.addOperation(lwc0.get());
    builder.addOperation(mfc0.get());
    builder.addOperation(mtc0.get());
    builder.addOperation(beq.get());
    builder.addOperation(bgez.get());
    builder.addOperation(bgezal.get());
    builder.addOperation(bgtz.get());
    builder.addOperation(blez.get());
    builder.addOperation(bltz.get());
    builder.addOperation(bltzal.get());
    builder.addOperation(bne.get());
    builder.addOperation(slt.get());
    builder.addOperation(slti.get());
    builder.addOperation(sltiu.get());
    builder.addOperation(sltu.get());
    builder.addOperation(j.get());
    builder.addOperation(jr.get());
    builder.addOperation(jal.get());
    builder.addOperation(jalr.get());
    builder.addOperation(syscall.get());
    builder.addOperation(cop0.get());
    builder.addOperation(mips_break.get());
    builder.addOperation(nop.get());
    // After the single instructions come the composite descriptions and the Operations group,
    // which lists many of those same instructions again.
    builder.addOperation(arithm.get());
    builder.addOperation(arithmi.get());
    builder.addOperation(multiply.get());
    builder.addOperation(bitwise.get());
    builder.addOperation(bitwisei.get());
    builder.addOperation(shift.get());
    builder.addOperation(shifti.get());
    builder.addOperation(alu.get());
    builder.addOperation(alui.get());
    builder.addOperation(Operations.get());
    builder.addOperation(la.get());
    builder.addOperation(instantiate.get());

    return builder.build();
  }
}
