/*
 * Assembles the metadata of the model in one pass: storage (registers and memory) first, then the
 * REG and RCOP0 addressing modes, then each operation and operation group, and finally asks the
 * builder for the finished MetaModel. Each entry comes from a static get() call, so the objects
 * are created the first time this method runs. For the classes shown, get() caches its instance,
 * so a group such as alu holds the same arithm object that is registered directly further down. A
 * fresh builder is used on each call, so each call returns a separately built model.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaModel;
import ru.galrivex.microtesk.model.api.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class MetaModelFactory
{
  private MetaModelFactory() {}

  public static MetaModel newMetaModel()
  {
    final MetaModelBuilder builder = new MetaModelBuilder();

    // 32 entries matches the INDEX type used by REG's argument: 5 bits give exactly 32 values, 0
    // to 31.
    builder.addRegister("GPR", TypeDefs.WORD, 32L);
    builder.addRegister("COP0_R", TypeDefs.WORD, 32L);

    // HI and LO are single registers, so their entry count is 1 rather than a file size.
    builder.addRegister("HI", TypeDefs.WORD, 1L);
    builder.addRegister("LO", TypeDefs.WORD, 1L);

    builder.addRegister("CIA", TypeDefs.WORD, 1L);
    builder.addRegister("PID", TypeDefs.WORD, 1L);
    builder.addRegister("BRANCH", TypeDefs.BIT, 1L);
    builder.addRegister("JMPADDR", TypeDefs.WORD, 1L);

    // 1073741824 is 2^30 entries, each of type WORD.
    builder.addMemory("M", TypeDefs.WORD, 1073741824L);

    // Modes are registered before operations, and REG.get() here builds the same cached REG that
    // the branch operations take as their rs argument.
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
    // Groups are registered alongside the leaf operations they contain. For example, arithm wraps
    // add, addu, sub and subu, which are also added individually above.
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
    builder.addOperation(instruction.get());
    builder.addOperation(la.get());
    builder.addOperation(exception.get());
    builder.addOperation(instantiate.get());

    return builder.build();
  }
}
