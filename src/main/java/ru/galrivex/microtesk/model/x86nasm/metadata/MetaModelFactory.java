/*
 * Builds the metadata model of the x86 target by feeding one MetaModelBuilder, in order, the
 * registers, memories, addressing modes and operations, then calling build. Modes and operations
 * come from the get() methods of the metadata classes in this same package, since none are
 * imported. Each model therefore reuses singletons created on first use.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaModel;
import ru.galrivex.microtesk.model.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class MetaModelFactory {
  /**
   * The empty private constructor keeps callers on the static factory method.
   */
  private MetaModelFactory() {}

  /**
   * Each call builds a fresh model from a new local builder. The modes and operations passed in
   * are the shared singletons, so every model refers to the same instances.
   */
  public static MetaModel newMetaModel() {
    // The builder is local, so separate calls never add to the same builder.
    final MetaModelBuilder builder = new MetaModelBuilder();

    // General Purpose Registers
    builder.addRegister("GPR", TypeDefs.WORD, 8L);
    // Eight single word registers follow GPR, matching its count of 8: AX, CX, DX, BX, SP, BP, SI
    // and DI. Only the first four of these are followed by byte registers.
    builder.addRegister("AX", TypeDefs.WORD, 1L);
    // Each word register from AX to BX is followed by two TypeDefs.BYTE registers, the L name
    // first and the H name second.
    builder.addRegister("AL", TypeDefs.BYTE, 1L);
    builder.addRegister("AH", TypeDefs.BYTE, 1L);
    builder.addRegister("CX", TypeDefs.WORD, 1L);
    builder.addRegister("CL", TypeDefs.BYTE, 1L);
    builder.addRegister("CH", TypeDefs.BYTE, 1L);
    builder.addRegister("DX", TypeDefs.WORD, 1L);
    builder.addRegister("DL", TypeDefs.BYTE, 1L);
    builder.addRegister("DH", TypeDefs.BYTE, 1L);
    builder.addRegister("BX", TypeDefs.WORD, 1L);
    builder.addRegister("BL", TypeDefs.BYTE, 1L);
    builder.addRegister("BH", TypeDefs.BYTE, 1L);
    builder.addRegister("SP", TypeDefs.WORD, 1L);
    builder.addRegister("BP", TypeDefs.WORD, 1L);
    builder.addRegister("SI", TypeDefs.WORD, 1L);
    builder.addRegister("DI", TypeDefs.WORD, 1L);

    // Segment Registers
    builder.addRegister("RSEG", TypeDefs.WORD, 4L);
    // The four single segment registers ES, CS, SS and DS match the count of 4 given to RSEG.
    builder.addRegister("ES", TypeDefs.WORD, 1L);
    builder.addRegister("CS", TypeDefs.WORD, 1L);
    builder.addRegister("SS", TypeDefs.WORD, 1L);
    builder.addRegister("DS", TypeDefs.WORD, 1L);

    // Instruction Pointer
    builder.addRegister("IP", TypeDefs.WORD, 1L);

    // FLAGS
    builder.addRegister("FLAGS", TypeDefs.WORD, 1L);
    // The nine flag bits are declared one by one as TypeDefs.BIT registers, separate from the
    // FLAGS word.
    builder.addRegister("CF", TypeDefs.BIT, 1L);
    builder.addRegister("PF", TypeDefs.BIT, 1L);
    builder.addRegister("AF", TypeDefs.BIT, 1L);
    builder.addRegister("ZF", TypeDefs.BIT, 1L);
    builder.addRegister("SF", TypeDefs.BIT, 1L);
    builder.addRegister("TF", TypeDefs.BIT, 1L);
    builder.addRegister("IF", TypeDefs.BIT, 1L);
    builder.addRegister("DF", TypeDefs.BIT, 1L);
    builder.addRegister("OF", TypeDefs.BIT, 1L);

    // Memory
    builder.addMemory("MEM", TypeDefs.BYTE, 0x100000L);

    // Special Variables
    builder.addMemory("BRANCH", TypeDefs.BIT,  1L);
    // BRANCH and NEXTPC go through addMemory, not addRegister, each with a single element. MEM
    // above has 0x100000 = 1,048,576 BYTE elements.
    builder.addMemory("NEXTPC", TypeDefs.WORD, 1L);

    // Addressing Modes
    builder.addMode(R16.get());
    // Register modes come first: R16, then R8 and RSEG16. The immediates IMM8 and IMM16 and then
    // DOAM follow.
    builder.addMode(R8.get());
    builder.addMode(RSEG16.get());
    builder.addMode(IMM8.get());
    builder.addMode(IMM16.get());
    builder.addMode(DOAM.get());
    // The three RIAM modes are added in the order BX, SI, DI, and each has a zero-width decoder
    // such as DecoderRIAM_SI.
    builder.addMode(RIAM_BX.get());
    builder.addMode(RIAM_SI.get());
    builder.addMode(RIAM_DI.get());
    builder.addMode(BIAM_BX_SI.get());
    builder.addMode(BIAM_BX_DI.get());
    builder.addMode(BIAM_BP_SI.get());
    builder.addMode(BIAM_BP_DI.get());
    // The D8 and D16 families repeat one pattern: four IAM modes over BX, BP, SI and DI, then four
    // BIDAM modes over the BX/BP and SI/DI pairs.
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
    // MOFFS shares its name with DecoderMOFFS, which DecoderPush_m16 and DecoderXchg_r8m8 use to
    // read their memory operand.
    builder.addMode(MOFFS.get());
    // The label forms and the plain relative forms are separate modes. DecoderREL8 and
    // DecoderREL16 hold only DecoderIMM8 and DecoderIMM16 respectively.
    builder.addMode(REL8_LABEL.get());
    builder.addMode(REL16_LABEL.get());
    builder.addMode(REL8.get());
    builder.addMode(REL16.get());

    // Operations, each with its #root shortcut
    builder.addOperation(adc_r16i16.get());
    builder.addOperation(adc_r16r16.get());
    builder.addOperation(adc_r8i8.get());
    builder.addOperation(adc_r8r8.get());
    builder.addOperation(add_r16i16.get());
    builder.addOperation(add_r16r16.get());
    builder.addOperation(add_r8r8.get());
    builder.addOperation(and_r16r16.get());
    builder.addOperation(and_r8r8.get());
    builder.addOperation(cmp_r16i16.get());
    builder.addOperation(cmp_r16r16.get());
    builder.addOperation(cmp_r8i8.get());
    builder.addOperation(cmp_r8r8.get());
    builder.addOperation(dec_m16.get());
    builder.addOperation(dec_m8.get());
    builder.addOperation(dec_r16.get());
    builder.addOperation(dec_r8.get());
    builder.addOperation(div_m16.get());
    builder.addOperation(div_m8.get());
    builder.addOperation(div_r16.get());
    builder.addOperation(div_r8.get());
    builder.addOperation(idiv_m16.get());
    builder.addOperation(idiv_m8.get());
    builder.addOperation(idiv_r16.get());
    builder.addOperation(idiv_r8.get());
    builder.addOperation(imul_m16.get());
    builder.addOperation(imul_m8.get());
    builder.addOperation(imul_r16.get());
    builder.addOperation(imul_r8.get());
    builder.addOperation(inc_r16.get());
    builder.addOperation(inc_r8.get());
    builder.addOperation(int_.get());
    builder.addOperation(ja.get());
    builder.addOperation(jae.get());
    builder.addOperation(jb.get());
    builder.addOperation(jbe.get());
    builder.addOperation(jc.get());
    builder.addOperation(je.get());
    builder.addOperation(jg.get());
    builder.addOperation(jge.get());
    builder.addOperation(jl.get());
    builder.addOperation(jle.get());
    // The four jmp variants are added one by one here, while DecoderX86 reaches jmp only through
    // DecoderJmp.
    builder.addOperation(jmp_long.get());
    builder.addOperation(jmp_m16.get());
    builder.addOperation(jmp_r16.get());
    builder.addOperation(jmp_short.get());
    builder.addOperation(jna.get());
    builder.addOperation(jnae.get());
    builder.addOperation(jnb.get());
    builder.addOperation(jnbe.get());
    builder.addOperation(jnc.get());
    builder.addOperation(jne.get());
    builder.addOperation(jng.get());
    builder.addOperation(jnge.get());
    builder.addOperation(jnl.get());
    builder.addOperation(jnle.get());
    builder.addOperation(jno.get());
    builder.addOperation(jnp.get());
    builder.addOperation(jns.get());
    builder.addOperation(jnz.get());
    builder.addOperation(jo.get());
    builder.addOperation(jp.get());
    builder.addOperation(jpe.get());
    builder.addOperation(jpo.get());
    builder.addOperation(js.get());
    builder.addOperation(jz.get());
    builder.addOperation(lea_r16label.get());
    // Likewise, each mov variant is added separately, whereas DecoderX86 holds only DecoderMov for
    // them.
    builder.addOperation(mov_m16i16.get());
    builder.addOperation(mov_m16r16.get());
    builder.addOperation(mov_m16rseg.get());
    builder.addOperation(mov_m8i8.get());
    builder.addOperation(mov_m8r8.get());
    builder.addOperation(mov_r16i16.get());
    builder.addOperation(mov_r16m16.get());
    builder.addOperation(mov_r16r16.get());
    builder.addOperation(mov_r16rseg.get());
    builder.addOperation(mov_r8i8.get());
    builder.addOperation(mov_r8m8.get());
    builder.addOperation(mov_r8r8.get());
    builder.addOperation(mov_rsegm16.get());
    builder.addOperation(mov_rsegr16.get());
    builder.addOperation(mul_r16.get());
    builder.addOperation(mul_r8.get());
    builder.addOperation(neg_r16.get());
    builder.addOperation(neg_r8.get());
    builder.addOperation(not_m8.get());
    builder.addOperation(not_r16.get());
    builder.addOperation(not_r8.get());
    builder.addOperation(or_r16i16.get());
    builder.addOperation(or_r16r16.get());
    builder.addOperation(or_r8i8.get());
    builder.addOperation(or_r8r8.get());
    builder.addOperation(popA.get());
    builder.addOperation(pop_r16.get());
    builder.addOperation(pop_rseg.get());
    builder.addOperation(push_m16.get());
    builder.addOperation(push_r16.get());
    builder.addOperation(push_rseg.get());
    builder.addOperation(sbb_r16i16.get());
    builder.addOperation(sbb_r16r16.get());
    builder.addOperation(sbb_r8i8.get());
    builder.addOperation(sbb_r8r8.get());
    builder.addOperation(sub_r16i16.get());
    builder.addOperation(sub_r16r16.get());
    builder.addOperation(sub_r8i8.get());
    builder.addOperation(sub_r8r8.get());
    builder.addOperation(test_r16i16.get());
    builder.addOperation(test_r16r16.get());
    builder.addOperation(test_r8i8.get());
    builder.addOperation(test_r8r8.get());
    builder.addOperation(xchg_r16r16.get());
    builder.addOperation(xchg_r8m8.get());
    builder.addOperation(xchg_r8r8.get());
    builder.addOperation(xor_r16i16.get());
    builder.addOperation(xor_r16r16.get());
    builder.addOperation(xor_r8i8.get());
    builder.addOperation(xor_r8r8.get());
    // instruction is added after every other operation.
    builder.addOperation(instruction.get());

    // build runs only after every register, memory, mode and operation has been added.
    return builder.build();
  }
}
