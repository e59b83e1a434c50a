/*
 * Describes the minimips model's resources for the metadata API. The constructor registers
 * storage, addressing modes and operations on the inherited MetaModelBuilder, so everything is in
 * place once construction ends. Registration runs in one fixed sequence: registers, one memory,
 * two modes, the single operations, then grouping entries.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.minimips.Shared;

@SuppressWarnings("unused")
public final class MetaModel extends MetaModelBuilder
{
  public MetaModel()
  {
    // Each call gives a name, an element type from Shared and an element count; GPR and COP0_R
    // have 32 elements, and the other five registers have one each.
    addRegister("GPR", Shared.WORD, 32);
    addRegister("COP0_R", Shared.WORD, 32);
    addRegister("HI", Shared.WORD, 1);
    addRegister("LO", Shared.WORD, 1);
    addRegister("CIA", Shared.WORD, 1);
    addRegister("BRANCH", Shared.BIT, 1);
    addRegister("JMPADDR", Shared.WORD, 1);
    // 0x40000000 is 1073741824 elements of WORD, a value that already fits in an int.
    addMemory("M", Shared.WORD,  (int)0x40000000);

    addMode(REG.get());
    addMode(RCOP0.get());

    // These 51 calls add the individual operations; the Operations group added further down lists
    // the same 51, so a change here may need the same change there.
    addOperation(add.get());
    addOperation(addi.get());
    addOperation(addu.get());
    addOperation(addiu.get());
    addOperation(sub.get());
    addOperation(subu.get());
    addOperation(mult.get());
    addOperation(multu.get());
    addOperation(and.get());
    addOperation(andi.get());
    addOperation(or.get());
    addOperation(ori.get());
    addOperation(nor.get());
    addOperation(xor.get());
    addOperation(xori.get());
    addOperation(sll.get());
    addOperation(sllv.get());
    addOperation(sra.get());
    addOperation(srav.get());
    addOperation(srl.get());
    addOperation(srlv.get());
    addOperation(lui.get());
    addOperation(lw.get());
    addOperation(sw.get());
    addOperation(mfhi.get());
    addOperation(mflo.get());
    addOperation(mthi.get());
    addOperation(mtlo.get());
    addOperation(swc0.get());
    addOperation(lwc0.get());
    addOperation(mfc0.get());
    addOperation(mtc0.get());
    addOperation(beq.get());
    addOperation(bgez.get());
    addOperation(bgezal.get());
    addOperation(bgtz.get());
    addOperation(blez.get());
    addOperation(bltz.get());
    addOperation(bltzal.get());
    addOperation(bne.get());
    addOperation(slt.get());
    addOperation(slti.get());
    addOperation(sltiu.get());
    addOperation(sltu.get());
    addOperation(j.get());
    addOperation(jr.get());
    addOperation(jal.get());
    addOperation(jalr.get());
    addOperation(syscall.get());
    addOperation(cop0.get());
    addOperation(mips_break.get());
    addOperation(arithm.get());
    addOperation(arithmi.get());
    addOperation(multiply.get());
    addOperation(bitwise.get());
    addOperation(bitwisei.get());
    addOperation(shift.get());
    addOperation(shifti.get());
    addOperation(alu.get());
    addOperation(alui.get());

    // Operations.get() returns a MetaGroup of kind OP, which addOperation accepts alongside the
    // single operations.
    addOperation(Operations.get());
    addOperation(instruction.get());
    addOperation(la.get());
  }
}
