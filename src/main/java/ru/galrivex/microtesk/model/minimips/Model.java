/*
 * Sets up the minimips model. It passes ModelBuilder the model name, the metamodel, the value of
 * Decoder.get() and the PE and TempVars factories. It then registers seven addressing modes and
 * fifty-five operations through the inherited addMode and addOperation. Each registered item is
 * the static INFO field of a class in the mode or op package. All of this happens in the
 * constructor, so a Model is fully populated once it returns.
 */
package ru.galrivex.microtesk.model.minimips;

import ru.galrivex.microtesk.model.ModelBuilder;
import ru.galrivex.microtesk.model.minimips.decoder.Decoder;
import ru.galrivex.microtesk.model.minimips.metadata.MetaModelFactory;
import ru.galrivex.microtesk.model.minimips.mode.BRANCH_IMM;
import ru.galrivex.microtesk.model.minimips.mode.BRANCH_LABEL;
import ru.galrivex.microtesk.model.minimips.mode.JUMP_IMM;
import ru.galrivex.microtesk.model.minimips.mode.JUMP_LABEL;
import ru.galrivex.microtesk.model.minimips.mode.LA_ADDR;
import ru.galrivex.microtesk.model.minimips.mode.RCOP0;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.add;
import ru.galrivex.microtesk.model.minimips.op.addi;
import ru.galrivex.microtesk.model.minimips.op.addiu;
import ru.galrivex.microtesk.model.minimips.op.addu;
import ru.galrivex.microtesk.model.minimips.op.and;
import ru.galrivex.microtesk.model.minimips.op.andi;
import ru.galrivex.microtesk.model.minimips.op.beq;
import ru.galrivex.microtesk.model.minimips.op.bgez;
import ru.galrivex.microtesk.model.minimips.op.bgezal;
import ru.galrivex.microtesk.model.minimips.op.bgtz;
import ru.galrivex.microtesk.model.minimips.op.blez;
import ru.galrivex.microtesk.model.minimips.op.bltz;
import ru.galrivex.microtesk.model.minimips.op.bltzal;
import ru.galrivex.microtesk.model.minimips.op.bne;
import ru.galrivex.microtesk.model.minimips.op.cop0;
import ru.galrivex.microtesk.model.minimips.op.exception;
import ru.galrivex.microtesk.model.minimips.op.instantiate;
import ru.galrivex.microtesk.model.minimips.op.instruction;
import ru.galrivex.microtesk.model.minimips.op.j;
import ru.galrivex.microtesk.model.minimips.op.jal;
import ru.galrivex.microtesk.model.minimips.op.jalr;
import ru.galrivex.microtesk.model.minimips.op.jr;
import ru.galrivex.microtesk.model.minimips.op.la;
import ru.galrivex.microtesk.model.minimips.op.lui;
import ru.galrivex.microtesk.model.minimips.op.lw;
import ru.galrivex.microtesk.model.minimips.op.lwc0;
import ru.galrivex.microtesk.model.minimips.op.mfc0;
import ru.galrivex.microtesk.model.minimips.op.mfhi;
import ru.galrivex.microtesk.model.minimips.op.mflo;
import ru.galrivex.microtesk.model.minimips.op.mips_break;
import ru.galrivex.microtesk.model.minimips.op.mtc0;
import ru.galrivex.microtesk.model.minimips.op.mthi;
import ru.galrivex.microtesk.model.minimips.op.mtlo;
import ru.galrivex.microtesk.model.minimips.op.mult;
import ru.galrivex.microtesk.model.minimips.op.multu;
import ru.galrivex.microtesk.model.minimips.op.nor;
import ru.galrivex.microtesk.model.minimips.op.or;
import ru.galrivex.microtesk.model.minimips.op.ori;
import ru.galrivex.microtesk.model.minimips.op.sll;
import ru.galrivex.microtesk.model.minimips.op.sllv;
import ru.galrivex.microtesk.model.minimips.op.slt;
import ru.galrivex.microtesk.model.minimips.op.slti;
import ru.galrivex.microtesk.model.minimips.op.sltiu;
import ru.galrivex.microtesk.model.minimips.op.sltu;
import ru.galrivex.microtesk.model.minimips.op.sra;
import ru.galrivex.microtesk.model.minimips.op.srav;
import ru.galrivex.microtesk.model.minimips.op.srl;
import ru.galrivex.microtesk.model.minimips.op.srlv;
import ru.galrivex.microtesk.model.minimips.op.sub;
import ru.galrivex.microtesk.model.minimips.op.subu;
import ru.galrivex.microtesk.model.minimips.op.sw;
import ru.galrivex.microtesk.model.minimips.op.swc0;
import ru.galrivex.microtesk.model.minimips.op.syscall;
import ru.galrivex.microtesk.model.minimips.op.xor;
import ru.galrivex.microtesk.model.minimips.op.xori;

/**
 * Builds the minimips model from its metamodel, the PE and TempVars factories, and the addressing
 * modes and operations registered below.
 */
public final class Model extends ModelBuilder
{
  /**
   * MetaModelFactory.newMetaModel() and Decoder.get() are evaluated for each Model constructed,
   * before any registration below runs.
   */
  public Model()
  {
    // The name, metamodel and factories are fixed here. Every later addMode and addOperation call
    // adds to this base state.
    super(
        "minimips",
        "",
        MetaModelFactory.newMetaModel(),
        Decoder.get(),
        PE.newFactory(),
        TempVars.newFactory()
        );

    // The concrete addressing modes the metamodel declares; its groups BRANCH_OFFSET and
    // JUMP_ADDR are not listed.
    addMode(REG.INFO);
    // One mode per call, each passed through its class's static INFO field; these seven calls
    // reach ModelBuilder in the order written.
    addMode(RCOP0.INFO);
    addMode(BRANCH_LABEL.INFO);
    addMode(BRANCH_IMM.INFO);
    // The jump modes follow the same LABEL-then-IMM order as the branch pair above.
    addMode(JUMP_LABEL.INFO);
    addMode(JUMP_IMM.INFO);
    // LA_ADDR is the last mode registered; the la operation is registered in the final group
    // below.
    addMode(LA_ADDR.INFO);

    // Concrete instruction operations. The metamodel also lists group entries such as arithm and
    // alu; this list holds none of them.
    addOperation(add.INFO);
    // One operation per call. The calls from add through mips_break make fifty-one registrations,
    // all ahead of the four at the end.
    addOperation(addi.INFO);
    addOperation(addu.INFO);
    addOperation(addiu.INFO);
    addOperation(sub.INFO);
    addOperation(subu.INFO);
    addOperation(mult.INFO);
    addOperation(multu.INFO);
    addOperation(and.INFO);
    addOperation(andi.INFO);
    addOperation(or.INFO);
    addOperation(ori.INFO);
    addOperation(nor.INFO);
    addOperation(xor.INFO);
    addOperation(xori.INFO);
    addOperation(sll.INFO);
    addOperation(sllv.INFO);
    addOperation(sra.INFO);
    addOperation(srav.INFO);
    addOperation(srl.INFO);
    addOperation(srlv.INFO);
    addOperation(lui.INFO);
    addOperation(lw.INFO);
    addOperation(sw.INFO);
    addOperation(mfhi.INFO);
    addOperation(mflo.INFO);
    addOperation(mthi.INFO);
    addOperation(mtlo.INFO);
    // swc0, lwc0, mfc0 and mtc0 sit together, after mtlo and ahead of the branch calls beq to bne.
    addOperation(swc0.INFO);
    addOperation(lwc0.INFO);
    addOperation(mfc0.INFO);
    addOperation(mtc0.INFO);
    addOperation(beq.INFO);
    addOperation(bgez.INFO);
    addOperation(bgezal.INFO);
    addOperation(bgtz.INFO);
    addOperation(blez.INFO);
    addOperation(bltz.INFO);
    addOperation(bltzal.INFO);
    addOperation(bne.INFO);
    addOperation(slt.INFO);
    addOperation(slti.INFO);
    addOperation(sltiu.INFO);
    addOperation(sltu.INFO);
    addOperation(j.INFO);
    addOperation(jr.INFO);
    addOperation(jal.INFO);
    addOperation(jalr.INFO);
    // A new operation class needs both its import above and a call in this list; the import alone
    // registers nothing.
    addOperation(syscall.INFO);
    addOperation(cop0.INFO);
    addOperation(mips_break.INFO);

    // These four are registered after the instruction set and are also declared in the metamodel.
    // Any operation added here needs a matching builder.addOperation entry in MetaModelFactory.
    addOperation(instruction.INFO);
    // la, exception and instantiate follow instruction in this order, each passed through its INFO
    // field like the ones above.
    addOperation(la.INFO);
    addOperation(exception.INFO);
    // instantiate is the last registration, so it is the final step the constructor takes.
    addOperation(instantiate.INFO);
  }
}
