/*
 * Builds the whole metadata model of the vliw target in one call: first registers and memory, then
 * the addressing modes, then the operation singletons, and finally the built MetaModel. Group
 * classes are never added directly; they are reachable only through vliw's channel arguments and
 * through each other.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.metadata.MetaModel;
import ru.galrivex.microtesk.model.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

public final class MetaModelFactory {
  /**
   * The private constructor leaves the static factory as the only entry point.
   */
  private MetaModelFactory() {}

  /**
   * The register and memory sizes repeat those in PE.
   */
  public static MetaModel newMetaModel() {
    final MetaModelBuilder builder = new MetaModelBuilder();

    // GPR holds 32 WORD elements and FPR holds 32 SINGLE elements, the value types that modes R
    // and F declare.
    builder.addRegister("GPR", TypeDefs.WORD, 32);
    builder.addRegister("FPR", TypeDefs.SINGLE, 32);
    builder.addRegister("CIA", TypeDefs.WORD, 1);
    builder.addRegister("FCCR", TypeDefs.WORD, 1);
    // M has 0x40000000 (2^30) elements of TypeDefs.WORD.
    builder.addMemory("M", TypeDefs.WORD, 0x40000000L);

    builder.addMode(R.get());
    builder.addMode(F.get());
    builder.addMode(BRANCH_IMM.get());

    builder.addOperation(NOP.get());
    builder.addOperation(ADD.get());
    builder.addOperation(ADDI.get());
    builder.addOperation(SUB.get());
    builder.addOperation(MUL.get());
    builder.addOperation(SLL.get());
    builder.addOperation(SRL.get());
    builder.addOperation(MOVN.get());
    builder.addOperation(MOVZ.get());
    builder.addOperation(MOVE.get());
    builder.addOperation(AND.get());
    builder.addOperation(OR.get());
    builder.addOperation(XOR.get());
    builder.addOperation(SLT.get());
    builder.addOperation(SLTI.get());
    builder.addOperation(LUI.get());
    builder.addOperation(LW.get());
    builder.addOperation(SW.get());
    builder.addOperation(B.get());
    builder.addOperation(BEQ.get());
    builder.addOperation(BNE.get());
    builder.addOperation(ADD_S.get());
    builder.addOperation(SUB_S.get());
    builder.addOperation(MUL_S.get());
    builder.addOperation(NEG_S.get());
    builder.addOperation(ABS_S.get());
    builder.addOperation(C_EQ_S.get());
    builder.addOperation(C_LT_S.get());
    builder.addOperation(C_LE_S.get());
    builder.addOperation(MOV_S.get());
    builder.addOperation(MTF.get());
    builder.addOperation(MFF.get());
    builder.addOperation(MOVT_S.get());
    builder.addOperation(MOVF_S.get());
    builder.addOperation(MOVN_S.get());
    builder.addOperation(MOVZ_S.get());
    builder.addOperation(BFF.get());
    builder.addOperation(BFT.get());
    // vliw is registered like any other operation, and its c1 and c2 arguments bring in channel1
    // and channel2.
    builder.addOperation(vliw.get());

    // Each call starts from a fresh builder.
    return builder.build();
  }
}
