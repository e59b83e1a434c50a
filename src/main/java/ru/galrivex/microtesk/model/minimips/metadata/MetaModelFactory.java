/*
 * Builds the minimips meta model in one static call. It declares the registers and the memory,
 * registers the addressing modes and then the operations, and returns what
 * MetaModelBuilder.build() produces. Each mode and operation is passed as the singleton from its
 * get(), so groups such as BRANCH_OFFSET refer to the same objects that are registered on their
 * own. The class keeps no state, and each call starts from a new builder.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaModel;
import ru.galrivex.microtesk.model.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class MetaModelFactory {
  private MetaModelFactory() {}

  public static MetaModel newMetaModel() {
    final MetaModelBuilder builder = new MetaModelBuilder();

    // Each register entry gives a name, an element type and a count. GPR and COP0_R hold 32 WORD
    // entries each, and the others hold one entry. BRANCH is the only register typed TypeDefs.BIT.
    builder.addRegister("GPR", TypeDefs.WORD, 32);
    builder.addRegister("COP0_R", TypeDefs.WORD, 32);
    builder.addRegister("HI", TypeDefs.WORD, 1);
    builder.addRegister("LO", TypeDefs.WORD, 1);     
    builder.addRegister("CIA", TypeDefs.WORD, 1);
    builder.addRegister("CIA_COPY", TypeDefs.WORD, 1);
    builder.addRegister("PID", TypeDefs.WORD, 1);     
    builder.addRegister("BRANCH", TypeDefs.BIT, 1); 
    builder.addRegister("JMPADDR", TypeDefs.WORD, 1);
    builder.addRegister("MMU_PA",   TypeDefs.WORD,   1);
    
    // The size is 1024 * 1024 * 1024 = 1,073,741,824 WORD entries. The cast widens the first
    // product to long, so the final multiply and the argument are long values.
    builder.addMemory("M", TypeDefs.WORD, (long)(1024 * 1024) * 1024);

    // Member modes are registered before the groups that collect them: BRANCH_LABEL and BRANCH_IMM
    // come before BRANCH_OFFSET, and JUMP_LABEL and JUMP_IMM before JUMP_ADDR.
    builder.addMode(REG.get());
    builder.addMode(RCOP0.get());
    builder.addMode(BRANCH_LABEL.get());
    builder.addMode(BRANCH_IMM.get());
    builder.addMode(BRANCH_OFFSET.get());
    builder.addMode(JUMP_LABEL.get());
    builder.addMode(JUMP_IMM.get());
    builder.addMode(JUMP_ADDR.get());
    builder.addMode(LA_ADDR.get());
    
    // Operations follow the modes and are added in blocks of related instructions. Each one is the
    // get() singleton, so repeated calls to this factory register the same operation objects.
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
  
    
    // A further set of operations is added after the single instructions, ending with instantiate
    // just before the model is built.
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
    
    // The builder is local to this call and is not kept once build() returns.
    return builder.build();
  }
}
