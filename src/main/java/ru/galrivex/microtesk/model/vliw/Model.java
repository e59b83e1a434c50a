/*
 * Assembles the vliw model description. It hands the base builder its metadata, the top-level
 * decoder, and factories for processing elements and temporaries. It then registers every
 * addressing mode and operation type, and all of this registration happens inside the constructor.
 * The operations whose decoders DecoderALU collects are listed in that group's order. Loads and
 * stores follow, then the branches in DecoderBranch's order, the single-precision operations and
 * the condition-code branches.
 */
package ru.galrivex.microtesk.model.vliw;

import ru.galrivex.microtesk.model.ModelBuilder;
import ru.galrivex.microtesk.model.vliw.decoder.Decoder;
import ru.galrivex.microtesk.model.vliw.metadata.MetaModelFactory;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.ABS_S;
import ru.galrivex.microtesk.model.vliw.op.ADD;
import ru.galrivex.microtesk.model.vliw.op.ADDI;
import ru.galrivex.microtesk.model.vliw.op.ADD_S;
import ru.galrivex.microtesk.model.vliw.op.AND;
import ru.galrivex.microtesk.model.vliw.op.B;
import ru.galrivex.microtesk.model.vliw.op.BEQ;
import ru.galrivex.microtesk.model.vliw.op.BFF;
import ru.galrivex.microtesk.model.vliw.op.BFT;
import ru.galrivex.microtesk.model.vliw.op.BNE;
import ru.galrivex.microtesk.model.vliw.op.C_EQ_S;
import ru.galrivex.microtesk.model.vliw.op.C_LE_S;
import ru.galrivex.microtesk.model.vliw.op.C_LT_S;
import ru.galrivex.microtesk.model.vliw.op.LUI;
import ru.galrivex.microtesk.model.vliw.op.LW;
import ru.galrivex.microtesk.model.vliw.op.MFF;
import ru.galrivex.microtesk.model.vliw.op.MOVE;
import ru.galrivex.microtesk.model.vliw.op.MOVF_S;
import ru.galrivex.microtesk.model.vliw.op.MOVN;
import ru.galrivex.microtesk.model.vliw.op.MOVN_S;
import ru.galrivex.microtesk.model.vliw.op.MOVT_S;
import ru.galrivex.microtesk.model.vliw.op.MOVZ;
import ru.galrivex.microtesk.model.vliw.op.MOVZ_S;
import ru.galrivex.microtesk.model.vliw.op.MOV_S;
import ru.galrivex.microtesk.model.vliw.op.MTF;
import ru.galrivex.microtesk.model.vliw.op.MUL;
import ru.galrivex.microtesk.model.vliw.op.MUL_S;
import ru.galrivex.microtesk.model.vliw.op.NEG_S;
import ru.galrivex.microtesk.model.vliw.op.NOP;
import ru.galrivex.microtesk.model.vliw.op.OR;
import ru.galrivex.microtesk.model.vliw.op.SLL;
import ru.galrivex.microtesk.model.vliw.op.SLT;
import ru.galrivex.microtesk.model.vliw.op.SLTI;
import ru.galrivex.microtesk.model.vliw.op.SRL;
import ru.galrivex.microtesk.model.vliw.op.SUB;
import ru.galrivex.microtesk.model.vliw.op.SUB_S;
import ru.galrivex.microtesk.model.vliw.op.SW;
import ru.galrivex.microtesk.model.vliw.op.XOR;
import ru.galrivex.microtesk.model.vliw.op.vliw;

/**
 * This class builds a vliw model.
 *
 */
public final class Model extends ModelBuilder {

  public Model() {
    // Decoder.get() returns one shared instance, so every Model uses the same decoder tree. The PE
    // and TempVars arguments are factories rather than instances, so new state is created through
    // them.
    super("vliw", "", MetaModelFactory.newMetaModel(), Decoder.get(),
        ru.galrivex.microtesk.model.vliw.PE.newFactory(),
        ru.galrivex.microtesk.model.vliw.TempVars.newFactory());

    // R and F are the two mode types the decoders here read operands through, via DecoderR and
    // DecoderF.
    addMode(R.INFO);
    addMode(F.INFO);

    addOperation(NOP.INFO);
    addOperation(ADD.INFO);
    addOperation(ADDI.INFO);
    addOperation(SUB.INFO);
    addOperation(MUL.INFO);
    addOperation(SLL.INFO);
    addOperation(SRL.INFO);
    addOperation(MOVN.INFO);
    addOperation(MOVZ.INFO);
    addOperation(MOVE.INFO);
    addOperation(AND.INFO);
    addOperation(OR.INFO);
    addOperation(XOR.INFO);
    addOperation(SLT.INFO);
    addOperation(SLTI.INFO);
    addOperation(LUI.INFO);
    addOperation(LW.INFO);
    addOperation(SW.INFO);
    // B, BEQ and BNE follow the same order in which DecoderBranch adds their decoders.
    addOperation(B.INFO);
    addOperation(BEQ.INFO);
    addOperation(BNE.INFO);
    // From here on come the single-precision operations, ending with the BFF and BFT branches on a
    // condition code.
    addOperation(ADD_S.INFO);
    addOperation(SUB_S.INFO);
    addOperation(MUL_S.INFO);
    addOperation(NEG_S.INFO);
    addOperation(ABS_S.INFO);
    addOperation(C_EQ_S.INFO);
    addOperation(C_LT_S.INFO);
    addOperation(C_LE_S.INFO);
    addOperation(MOV_S.INFO);
    addOperation(MTF.INFO);
    addOperation(MFF.INFO);
    addOperation(MOVT_S.INFO);
    addOperation(MOVF_S.INFO);
    addOperation(MOVN_S.INFO);
    addOperation(MOVZ_S.INFO);
    addOperation(BFF.INFO);
    addOperation(BFT.INFO);
    addOperation(vliw.INFO);
  }
}
