/*
 * Assembles the metadata for the x86 model: register files, one memory, the addressing modes and
 * every operation, all gathered into a single MetaModel. The one static method creates a fresh
 * MetaModelBuilder, feeds it declarations in a fixed sequence (registers, then memory, then modes,
 * then operations), and finishes with build(). Each mode and operation entry comes from the static
 * get() of a class in this package, so adding an instruction means writing that class and adding
 * one addOperation call here.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaModel;
import ru.galrivex.microtesk.model.api.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * Holds only the static factory method; it keeps no fields, so separate calls share no state
 * through this class.
 */
public final class MetaModelFactory
{
  /**
   * The private constructor prevents instances, so newMetaModel() is the only way to use the
   * class.
   */
  private MetaModelFactory() {}

  /**
   * Returns the model produced by build() after all declarations below; nothing here checks for
   * duplicate names, so any such check rests with the builder.
   */
  public static MetaModel newMetaModel()
  {
    // A new builder is created on each call, so two calls never add entries to the same builder.
    final MetaModelBuilder builder = new MetaModelBuilder();

    // GPR and RSEG are the only registers declared with a last argument above 1 (8 and 4); every
    // named register after them passes 1.
    builder.addRegister("GPR", TypeDefs.WORD, 8);
    // AX through BX each come with a BYTE pair (AL/AH, CL/CH, DL/DH, BL/BH) declared as entries of
    // their own next to the WORD register.
    builder.addRegister("AX", TypeDefs.WORD, 1);
    builder.addRegister("AL", TypeDefs.BYTE, 1);
    builder.addRegister("AH", TypeDefs.BYTE, 1);

    builder.addRegister("CX", TypeDefs.WORD, 1);
    builder.addRegister("CL", TypeDefs.BYTE, 1);
    builder.addRegister("CH", TypeDefs.BYTE, 1);

    builder.addRegister("DX", TypeDefs.WORD, 1);
    builder.addRegister("DL", TypeDefs.BYTE, 1);
    builder.addRegister("DH", TypeDefs.BYTE, 1);

    builder.addRegister("BX", TypeDefs.WORD, 1);
    builder.addRegister("BL", TypeDefs.BYTE, 1);
    builder.addRegister("BH", TypeDefs.BYTE, 1);

    // SP, BP, SI and DI are declared as WORD registers only, with no BYTE entries beside them.
    builder.addRegister("SP", TypeDefs.WORD, 1);
    builder.addRegister("BP", TypeDefs.WORD, 1);
    builder.addRegister("SI", TypeDefs.WORD, 1);
    builder.addRegister("DI", TypeDefs.WORD, 1);

    // RSEG uses the same WORD type as GPR; ES, CS, SS and DS follow as single WORD entries.
    builder.addRegister("RSEG", TypeDefs.WORD, 4);
    builder.addRegister("ES", TypeDefs.WORD, 1);
    builder.addRegister("CS", TypeDefs.WORD, 1);
    builder.addRegister("SS", TypeDefs.WORD, 1);
    builder.addRegister("DS", TypeDefs.WORD, 1);

    // IP and FLAGS close the register list, each declared as a single WORD register.
    builder.addRegister("IP", TypeDefs.WORD, 1);
    builder.addRegister("FLAGS", TypeDefs.WORD, 1);

    // The only memory is declared with element type BYTE and a size argument of 0x100000, which is
    // 1048576 in decimal.
    builder.addMemory("M", TypeDefs.BYTE, 0x100000);

    // The three register modes come first and the two immediate modes follow; the
    // memory-addressing modes come after them.
    builder.addMode(GPR16.get());
    builder.addMode(RSEG16.get());
    builder.addMode(R8.get());
    builder.addMode(IMM8.get());
    builder.addMode(IMM16.get());
    builder.addMode(DOAM.get());
    builder.addMode(RIAM_BX.get());
    builder.addMode(RIAM_SI.get());
    builder.addMode(RIAM_DI.get());
    builder.addMode(BIAM_BX_SI.get());
    builder.addMode(BIAM_BX_DI.get());
    builder.addMode(BIAM_BP_SI.get());
    builder.addMode(BIAM_BP_DI.get());
    // The displacement modes come in two runs of eight, one for D8 and one for D16, each run
    // covering the same register combinations in the same sequence.
    builder.addMode(IAM_BX_D8.get());
    builder.addMode(IAM_BP_D8.get());
    builder.addMode(IAM_SI_D8.get());
    builder.addMode(IAM_DI_D8.get());
    builder.addMode(BIDAM_BX_SI_D8.get());
    builder.addMode(BIDAM_BX_DI_D8.get());
    builder.addMode(BIDAM_BP_SI_D8.get());
    builder.addMode(BIDAM_BP_DI_D8.get());
    builder.addMode(IAM_BX_D16.get());
    builder.addMode(IAM_BP_D16.get());
    builder.addMode(IAM_SI_D16.get());
    builder.addMode(IAM_DI_D16.get());
    builder.addMode(BIDAM_BX_SI_D16.get());
    builder.addMode(BIDAM_BX_DI_D16.get());
    builder.addMode(BIDAM_BP_SI_D16.get());
    builder.addMode(BIDAM_BP_DI_D16.get());
    // MOFFS is the last mode added before the operations begin.
    builder.addMode(MOFFS.get());

    // The first three MOV variants take BYTE-sized operands, the next three WORD-sized ones, and
    // the four after that involve RSEG.
    builder.addOperation(MOV_M8R8.get());
    builder.addOperation(MOV_R8M8.get());
    builder.addOperation(MOV_R8R8.get());

    builder.addOperation(MOV_M16R16.get());
    builder.addOperation(MOV_R16R16.get());
    builder.addOperation(MOV_R16M16.get());

    builder.addOperation(MOV_R16RSEG.get());
    builder.addOperation(MOV_M16RSEG.get());
    builder.addOperation(MOV_RSEGR16.get());
    builder.addOperation(MOV_RSEGM16.get());

    builder.addOperation(MOV_R8IMM8.get());
    builder.addOperation(MOV_R16IMM16.get());
    builder.addOperation(MOV_M8IMM8.get());
    builder.addOperation(MOV_M16IMM16.get());
    // The unsuffixed MOV is added after all of its suffixed variants; XCHG, PUSH, POP and most
    // groups below follow the same pattern of variants first, then the plain name.
    builder.addOperation(MOV.get());

    builder.addOperation(XCHG_R8R8.get());
    builder.addOperation(XCHG_R8M8.get());
    builder.addOperation(XCHG_R16R16.get());
    builder.addOperation(XCHG_R16M16.get());
    builder.addOperation(XCHG.get());

    builder.addOperation(PUSH_RSEG.get());
    builder.addOperation(PUSH_R16.get());
    builder.addOperation(PUSH_M16.get());
    builder.addOperation(PUSH.get());
    // PUSHA and POPA are each added after their group's plain PUSH or POP entry.
    builder.addOperation(PUSHA.get());

    builder.addOperation(POP_RSEG.get());
    builder.addOperation(POP_R16.get());
    builder.addOperation(POP_M16.get());
    builder.addOperation(POP.get());
    builder.addOperation(POPA.get());

    // add_proc_byte and add_proc_word are added through addOperation like every instruction,
    // before the ADD variants; sub, inc, dec, test, or, xor and neg groups open the same way.
    builder.addOperation(add_proc_byte.get());
    builder.addOperation(add_proc_word.get());
    builder.addOperation(ADD_M8R8.get());
    builder.addOperation(ADD_M16R16.get());

    builder.addOperation(ADD_R8R8.get());
    builder.addOperation(ADD_R8M8.get());
    builder.addOperation(ADD_R16R16.get());
    builder.addOperation(ADD_R16M16.get());

    builder.addOperation(ADD_R8IMM8.get());
    builder.addOperation(ADD_M8IMM8.get());
    builder.addOperation(ADD_R16IMM16.get());
    builder.addOperation(ADD_M16IMM16.get());
    builder.addOperation(ADD.get());

    // The ADC group has no lowercase entries ahead of its variants, unlike ADD just above; SBB,
    // AND and CMP are laid out the same way as ADC.
    builder.addOperation(ADC_M8R8.get());
    builder.addOperation(ADC_M16R16.get());

    builder.addOperation(ADC_R8R8.get());
    builder.addOperation(ADC_R8M8.get());
    builder.addOperation(ADC_R16R16.get());
    builder.addOperation(ADC_R16M16.get());

    builder.addOperation(ADC_R8IMM8.get());
    builder.addOperation(ADC_M8IMM8.get());
    builder.addOperation(ADC_R16IMM16.get());
    builder.addOperation(ADC_M16IMM16.get());

    // The plain ADC entry closes its group, after the register, memory and immediate variants.
    builder.addOperation(ADC.get());

    builder.addOperation(sub_proc_byte.get());
    builder.addOperation(sub_proc_word.get());
    builder.addOperation(SUB_M8R8.get());
    builder.addOperation(SUB_M16R16.get());

    builder.addOperation(SUB_R8R8.get());
    builder.addOperation(SUB_R8M8.get());
    builder.addOperation(SUB_R16R16.get());
    builder.addOperation(SUB_R16M16.get());

    builder.addOperation(SUB_R8IMM8.get());
    builder.addOperation(SUB_M8IMM8.get());
    builder.addOperation(SUB_R16IMM16.get());
    builder.addOperation(SUB_M16IMM16.get());
    builder.addOperation(SUB.get());

    builder.addOperation(SBB_M8R8.get());
    builder.addOperation(SBB_M16R16.get());

    builder.addOperation(SBB_R8R8.get());
    builder.addOperation(SBB_R8M8.get());
    builder.addOperation(SBB_R16R16.get());
    builder.addOperation(SBB_R16M16.get());

    builder.addOperation(SBB_R8IMM8.get());
    builder.addOperation(SBB_M8IMM8.get());
    builder.addOperation(SBB_R16IMM16.get());
    builder.addOperation(SBB_M16IMM16.get());
    builder.addOperation(SBB.get());

    // INC and DEC have no immediate variants; each has one register and one memory form per
    // operand size.
    builder.addOperation(inc_proc_byte.get());
    builder.addOperation(inc_proc_word.get());
    builder.addOperation(INC_R8.get());
    builder.addOperation(INC_M8.get());
    builder.addOperation(INC_R16.get());

    builder.addOperation(INC_M16.get());
    builder.addOperation(INC.get());

    builder.addOperation(dec_proc_byte.get());
    builder.addOperation(dec_proc_word.get());
    builder.addOperation(DEC_R8.get());
    builder.addOperation(DEC_M8.get());
    builder.addOperation(DEC_R16.get());

    builder.addOperation(DEC_M16.get());
    builder.addOperation(DEC.get());

    // MUL, IMUL, DIV and IDIV each have one operand, given as a register or as memory at each of
    // the two sizes, and each group ends with its plain entry.
    builder.addOperation(MUL_R8.get());
    builder.addOperation(MUL_M8.get());
    builder.addOperation(MUL_R16.get());
    builder.addOperation(MUL_M16.get());
    builder.addOperation(MUL.get());

    builder.addOperation(IMUL_R8.get());
    builder.addOperation(IMUL_M8.get());
    builder.addOperation(IMUL_R16.get());
    builder.addOperation(IMUL_M16.get());
    builder.addOperation(IMUL.get());

    builder.addOperation(DIV_R8.get());
    builder.addOperation(DIV_M8.get());
    builder.addOperation(DIV_R16.get());
    builder.addOperation(DIV_M16.get());
    builder.addOperation(DIV.get());

    builder.addOperation(IDIV_R8.get());
    builder.addOperation(IDIV_M8.get());
    builder.addOperation(IDIV_R16.get());
    builder.addOperation(IDIV_M16.get());
    builder.addOperation(IDIV.get());

    // The TEST group holds register, memory and immediate variants, with the plain TEST added
    // last.
    builder.addOperation(test_proc_byte.get());
    builder.addOperation(test_proc_word.get());
    builder.addOperation(TEST_R8R8.get());
    builder.addOperation(TEST_M8R8.get());
    builder.addOperation(TEST_R16R16.get());

    builder.addOperation(TEST_M16R16.get());
    builder.addOperation(TEST_R8IMM8.get());
    builder.addOperation(TEST_M8IMM8.get());
    builder.addOperation(TEST_R16IMM16.get());
    builder.addOperation(TEST_M16IMM16.get());
    builder.addOperation(TEST.get());

    builder.addOperation(AND_R8R8.get());
    builder.addOperation(AND_M8R8.get());
    builder.addOperation(AND_R8M8.get());

    builder.addOperation(AND_R16R16.get());
    builder.addOperation(AND_M16R16.get());
    builder.addOperation(AND_R16M16.get());

    builder.addOperation(AND_R8IMM8.get());
    builder.addOperation(AND_M8IMM8.get());
    builder.addOperation(AND_R16IMM16.get());
    builder.addOperation(AND_M16IMM16.get());
    builder.addOperation(AND.get());

    builder.addOperation(or_proc_byte.get());
    builder.addOperation(or_proc_word.get());
    builder.addOperation(OR_R8R8.get());
    builder.addOperation(OR_M8R8.get());
    builder.addOperation(OR_R8M8.get());

    builder.addOperation(OR_R16R16.get());
    builder.addOperation(OR_M16R16.get());
    builder.addOperation(OR_R16M16.get());

    builder.addOperation(OR_R8IMM8.get());
    builder.addOperation(OR_M8IMM8.get());
    builder.addOperation(OR_R16IMM16.get());
    builder.addOperation(OR_M16IMM16.get());
    builder.addOperation(OR.get());

    builder.addOperation(xor_proc_byte.get());
    builder.addOperation(xor_proc_word.get());
    builder.addOperation(XOR_R8R8.get());
    builder.addOperation(XOR_M8R8.get());
    builder.addOperation(XOR_R8M8.get());

    builder.addOperation(XOR_R16R16.get());
    builder.addOperation(XOR_M16R16.get());
    builder.addOperation(XOR_R16M16.get());

    builder.addOperation(XOR_R8IMM8.get());
    builder.addOperation(XOR_M8IMM8.get());
    builder.addOperation(XOR_R16IMM16.get());
    builder.addOperation(XOR_M16IMM16.get());
    builder.addOperation(XOR.get());

    // NOT is added without lowercase entries before it; NEG, right after it, has them.
    builder.addOperation(NOT_R8.get());
    builder.addOperation(NOT_M8.get());
    builder.addOperation(NOT_R16.get());
    builder.addOperation(NOT_M16.get());
    builder.addOperation(NOT.get());

    builder.addOperation(neg_proc_byte.get());
    builder.addOperation(neg_proc_word.get());
    builder.addOperation(NEG_R8.get());
    builder.addOperation(NEG_M8.get());
    builder.addOperation(NEG_R16.get());

    builder.addOperation(NEG_M16.get());
    builder.addOperation(NEG.get());

    // The CMP group has the same variant layout as ADC and SBB, with the plain CMP added last.
    builder.addOperation(CMP_M8R8.get());
    builder.addOperation(CMP_M16R16.get());

    builder.addOperation(CMP_R8R8.get());
    builder.addOperation(CMP_R8M8.get());
    builder.addOperation(CMP_R16R16.get());
    builder.addOperation(CMP_R16M16.get());

    builder.addOperation(CMP_R8IMM8.get());
    builder.addOperation(CMP_M8IMM8.get());
    builder.addOperation(CMP_R16IMM16.get());
    builder.addOperation(CMP_M16IMM16.get());
    builder.addOperation(CMP.get());

    // JMP has four suffixed variants ahead of the plain JMP entry.
    builder.addOperation(JMP_SHORT.get());
    builder.addOperation(JMP_LONG.get());
    builder.addOperation(JMP_R16.get());
    builder.addOperation(JMP_M16.get());
    builder.addOperation(JMP.get());

    // The conditional jumps are added as single entries with no size variants, in groups of four.
    builder.addOperation(JO.get());
    builder.addOperation(JNO.get());
    builder.addOperation(JC.get());
    builder.addOperation(JNC.get());

    builder.addOperation(JZ.get());
    builder.addOperation(JNZ.get());
    builder.addOperation(JS.get());
    builder.addOperation(JNS.get());

    // Each mnemonic is added as its own operation, including pairs that x86 treats as synonyms,
    // such as JP and JPE, or JZ (above) and JE (below).
    builder.addOperation(JP.get());
    builder.addOperation(JPE.get());
    builder.addOperation(JNP.get());
    builder.addOperation(JPO.get());

    builder.addOperation(JA.get());
    builder.addOperation(JAE.get());
    builder.addOperation(JB.get());
    builder.addOperation(JBE.get());

    builder.addOperation(JE.get());
    builder.addOperation(JNE.get());
    builder.addOperation(JNA.get());
    builder.addOperation(JNAE.get());

    builder.addOperation(JNB.get());
    builder.addOperation(JNBE.get());
    builder.addOperation(JG.get());
    builder.addOperation(JGE.get());

    builder.addOperation(JL.get());
    builder.addOperation(JLE.get());
    builder.addOperation(JNG.get());
    builder.addOperation(JNGE.get());

    builder.addOperation(JNL.get());
    builder.addOperation(JNLE.get());

    // operations, x86 and instruction are the last three entries, added after every instruction
    // group.
    builder.addOperation(operations.get());
    builder.addOperation(x86.get());
    builder.addOperation(instruction.get());

    // build() runs only once all registers, the memory, the modes and the operations have been
    // added to this builder.
    return builder.build();
  }
}
