/*
 * Assembles the metadata model for this x86 description in one pass: newMetaModel() creates a
 * MetaModelBuilder, declares registers, memories, addressing modes and operations on it in source
 * order, then returns builder.build(). Every mode and operation comes from its class's get(),
 * which creates one shared instance on first call and returns that object afterwards. A group such
 * as adc, add or cmp calls each variant's get() in its constructor, so the group holds the same
 * objects that were already added one by one. The class has no fields; each call starts a fresh
 * builder, while the mode and operation singletons are shared across calls.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaModel;
import ru.galrivex.microtesk.model.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class MetaModelFactory {
  /**
   * The private constructor blocks instantiation, so the only entry point is the static
   * newMetaModel().
   */
  private MetaModelFactory() {}

  /**
   * Each call repeats every declaration below on a new builder, so calling it twice gives two
   * builds over the same shared mode and operation instances.
   */
  public static MetaModel newMetaModel() {
    // The builder stays local to this call; the program counter declared first is a single cell of
    // type TypeDefs.addR, the same type that the RIAM_* and IAM_* addressing modes pass to their
    // constructors.
    final MetaModelBuilder builder = new MetaModelBuilder();

    // Program Counter
    builder.addRegister("program_counter", TypeDefs.addR, 1L);

    // General Purpose Registers
    builder.addRegister("GPR", TypeDefs.WORD, 8L);
    // GPR above is an eight-element WORD array, and AX through DI are then declared as separate
    // one-element registers, WORD-typed for the X, SP, BP, SI and DI names and BYTE-typed for the
    // L and H names; this method states no link between them and GPR.
    builder.addRegister("AX",  TypeDefs.WORD, 1L);
    builder.addRegister("AL",  TypeDefs.BYTE, 1L);
    builder.addRegister("AH",  TypeDefs.BYTE, 1L);
    builder.addRegister("CX",  TypeDefs.WORD, 1L);
    builder.addRegister("CL",  TypeDefs.BYTE, 1L);
    builder.addRegister("CH",  TypeDefs.BYTE, 1L);
    builder.addRegister("DX",  TypeDefs.WORD, 1L);
    builder.addRegister("DL",  TypeDefs.BYTE, 1L);
    builder.addRegister("DH",  TypeDefs.BYTE, 1L);
    builder.addRegister("BX",  TypeDefs.WORD, 1L);
    builder.addRegister("BL",  TypeDefs.BYTE, 1L);
    builder.addRegister("BH",  TypeDefs.BYTE, 1L);
    builder.addRegister("SP",  TypeDefs.WORD, 1L);
    builder.addRegister("BP",  TypeDefs.WORD, 1L);
    builder.addRegister("SI",  TypeDefs.WORD, 1L);
    builder.addRegister("DI",  TypeDefs.WORD, 1L);

    // Segment Registers
    builder.addRegister("RSEG", TypeDefs.WORD, 4L);
    // RSEG above is a four-element WORD array, and the four segment registers ES, CS, SS and DS
    // are also each declared here as their own one-element WORD register.
    builder.addRegister("ES",   TypeDefs.WORD, 1L);
    builder.addRegister("CS",   TypeDefs.WORD, 1L);
    builder.addRegister("SS",   TypeDefs.WORD, 1L);
    builder.addRegister("DS",   TypeDefs.WORD, 1L);

    // Instruction Pointer
    builder.addRegister("IP", TypeDefs.WORD, 1L);

    // FLAGS
    builder.addRegister("FLAGS", TypeDefs.WORD, 1L);
    // Next to the single FLAGS word, each of the nine flags from CF to OF is declared as its own
    // one-element BIT register.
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
    // MEM above holds 0x100000, that is 1,048,576, BYTE cells; BRANCH and NEXTPC go through
    // addMemory rather than addRegister, as one-element BIT and WORD storages.
    builder.addMemory("NEXTPC", TypeDefs.WORD, 1L);

    // Addressing Modes
    builder.addMode(R16.get());
    // R16 above and the 29 modes after it are registered before any operation, so every mode that
    // the operations shown use as an argument type (R16, IMM16, R8, RSEG16, MOFFS) is already in
    // the builder when those operations are added.
    builder.addMode(RSEG16.get());
    builder.addMode(R8.get());
    builder.addMode(IMM8.get());
    builder.addMode(IMM16.get());
    builder.addMode(DOAM.get());
    // The three RIAM_* modes take no arguments, while the IAM_* modes below carry one "disp"
    // argument: IAM_DI_D8 uses SBYTE, and IAM_DI_D16 and IAM_SI_D16 use WORD.
    builder.addMode(RIAM_BX.get());
    builder.addMode(RIAM_SI.get());
    builder.addMode(RIAM_DI.get());
    builder.addMode(BIAM_BX_SI.get());
    builder.addMode(BIAM_BX_DI.get());
    builder.addMode(BIAM_BP_SI.get());
    builder.addMode(BIAM_BP_DI.get());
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
    builder.addMode(MOFFS.get());

    // mov
    builder.addOperation(mov_m8r8.get());
    builder.addOperation(mov_r8m8.get());
    builder.addOperation(mov_r8r8.get());
    builder.addOperation(mov_m16r16.get());
    builder.addOperation(mov_r16r16.get());
    builder.addOperation(mov_r16m16.get());
    builder.addOperation(mov_r16rseg.get());
    builder.addOperation(mov_m16rseg.get());
    builder.addOperation(mov_rsegr16.get());
    builder.addOperation(mov_rsegm16.get());
    builder.addOperation(mov_r8i8.get());
    builder.addOperation(mov_r16i16.get());
    builder.addOperation(mov_m8i8.get());
    builder.addOperation(mov_m16i16.get());
    // Each family lists its operand-form variants first and its group object last; when the group
    // is created, its constructor fetches the variants through get() and gets back the instances
    // that were just registered.
    builder.addOperation(mov.get());

    // xchg
    builder.addOperation(xchg_r8r8.get());
    builder.addOperation(xchg_r8m8.get());
    builder.addOperation(xchg_r16r16.get());
    builder.addOperation(xchg_r16m16.get());
    builder.addOperation(xchg.get());

    // push
    builder.addOperation(push_rseg.get());
    builder.addOperation(push_r16.get());
    builder.addOperation(push_m16.get());
    builder.addOperation(push.get());
    builder.addOperation(pushA.get());

    // pop
    builder.addOperation(pop_rseg.get());
    builder.addOperation(pop_r16.get());
    builder.addOperation(pop_m16.get());
    builder.addOperation(pop.get());
    builder.addOperation(popA.get());

    // add
    builder.addOperation(add_m8r8.get());
    builder.addOperation(add_m16r16.get());
    builder.addOperation(add_r8r8.get());
    builder.addOperation(add_r8m8.get());
    builder.addOperation(add_r16r16.get());
    builder.addOperation(add_r16m16.get());
    builder.addOperation(add_r8i8.get());
    builder.addOperation(add_m8i8.get());
    builder.addOperation(add_r16i16.get());
    builder.addOperation(add_m16i16.get());
    // If nothing earlier called add.get(), the group is built here, and the add_* singletons it
    // collects already exist from the lines above.
    builder.addOperation(add.get());

    // adc
    builder.addOperation(adc_m8r8.get());
    builder.addOperation(adc_m16r16.get());
    builder.addOperation(adc_r8r8.get());
    builder.addOperation(adc_r8m8.get());
    builder.addOperation(adc_r16r16.get());
    builder.addOperation(adc_r16m16.get());
    builder.addOperation(adc_r8i8.get());
    builder.addOperation(adc_m8i8.get());
    builder.addOperation(adc_r16i16.get());
    builder.addOperation(adc_m16i16.get());
    // The adc group lists the same ten variants as these lines but in its own array order, so
    // member order inside the group does not follow registration order.
    builder.addOperation(adc.get());

    // sub
    builder.addOperation(sub_m8r8.get());
    builder.addOperation(sub_m16r16.get());
    builder.addOperation(sub_r8r8.get());
    builder.addOperation(sub_r8m8.get());
    builder.addOperation(sub_r16r16.get());
    builder.addOperation(sub_r16m16.get());
    builder.addOperation(sub_r8i8.get());
    builder.addOperation(sub_m8i8.get());
    builder.addOperation(sub_r16i16.get());
    builder.addOperation(sub_m16i16.get());
    builder.addOperation(sub.get());

    // sbb
    builder.addOperation(sbb_m8r8.get());
    builder.addOperation(sbb_m16r16.get());
    builder.addOperation(sbb_r8r8.get());
    builder.addOperation(sbb_r8m8.get());
    builder.addOperation(sbb_r16r16.get());
    builder.addOperation(sbb_r16m16.get());
    builder.addOperation(sbb_r8i8.get());
    builder.addOperation(sbb_m8i8.get());
    builder.addOperation(sbb_r16i16.get());
    builder.addOperation(sbb_m16i16.get());
    builder.addOperation(sbb.get());

    // inc
    builder.addOperation(inc_r8.get());
    builder.addOperation(inc_m8.get());
    builder.addOperation(inc_r16.get());
    builder.addOperation(inc_m16.get());
    builder.addOperation(inc.get());

    // dec
    builder.addOperation(dec_r8.get());
    builder.addOperation(dec_m8.get());
    builder.addOperation(dec_r16.get());
    builder.addOperation(dec_m16.get());
    builder.addOperation(dec.get());

    // mul
    builder.addOperation(mul_r8.get());
    builder.addOperation(mul_m8.get());
    builder.addOperation(mul_r16.get());
    builder.addOperation(mul_m16.get());
    builder.addOperation(mul.get());

    // imul
    builder.addOperation(imul_r8.get());
    builder.addOperation(imul_m8.get());
    builder.addOperation(imul_r16.get());
    builder.addOperation(imul_m16.get());
    builder.addOperation(imul.get());

    // div
    builder.addOperation(div_r8.get());
    builder.addOperation(div_m8.get());
    builder.addOperation(div_r16.get());
    builder.addOperation(div_m16.get());
    builder.addOperation(div.get());

    // idiv
    builder.addOperation(idiv_r8.get());
    builder.addOperation(idiv_m8.get());
    builder.addOperation(idiv_r16.get());
    builder.addOperation(idiv_m16.get());
    builder.addOperation(idiv.get());

    // test
    builder.addOperation(test_r8r8.get());
    builder.addOperation(test_m8r8.get());
    builder.addOperation(test_r16r16.get());
    builder.addOperation(test_m16r16.get());
    builder.addOperation(test_r8i8.get());
    builder.addOperation(test_m8i8.get());
    builder.addOperation(test_r16i16.get());
    builder.addOperation(test_m16i16.get());
    // test registers eight variants and has no r8m8 or r16m16 form, unlike the ten-variant
    // families such as and, or and xor.
    builder.addOperation(test.get());

    // and
    builder.addOperation(and_r8r8.get());
    builder.addOperation(and_m8r8.get());
    builder.addOperation(and_r8m8.get());
    builder.addOperation(and_r16r16.get());
    builder.addOperation(and_m16r16.get());
    builder.addOperation(and_r16m16.get());
    builder.addOperation(and_r8i8.get());
    builder.addOperation(and_m8i8.get());
    builder.addOperation(and_r16i16.get());
    builder.addOperation(and_m16i16.get());
    builder.addOperation(and.get());

    // or
    builder.addOperation(or_r8r8.get());
    builder.addOperation(or_m8r8.get());
    builder.addOperation(or_r8m8.get());
    builder.addOperation(or_r16r16.get());
    builder.addOperation(or_m16r16.get());
    builder.addOperation(or_r16m16.get());
    builder.addOperation(or_r8i8.get());
    builder.addOperation(or_m8i8.get());
    builder.addOperation(or_r16i16.get());
    builder.addOperation(or_m16i16.get());
    builder.addOperation(or.get());

    // xor
   builder.addOperation(xor_r8r8.get());
   builder.addOperation(xor_m8r8.get());
   builder.addOperation(xor_r8m8.get());
   builder.addOperation(xor_r16r16.get());
   builder.addOperation(xor_m16r16.get());
   builder.addOperation(xor_r16m16.get());
   builder.addOperation(xor_r8i8.get());
   builder.addOperation(xor_m8i8.get());
   builder.addOperation(xor_r16i16.get());
   builder.addOperation(xor_m16i16.get());
   builder.addOperation(xor.get());

   // not
   builder.addOperation(not_r8.get());
   builder.addOperation(not_m8.get());
   builder.addOperation(not_r16.get());
   builder.addOperation(not_m16.get());
   builder.addOperation(not.get());

   // neg
   builder.addOperation(neg_r8.get());
   builder.addOperation(neg_m8.get());
   builder.addOperation(neg_r16.get());
   builder.addOperation(neg_m16.get());
   builder.addOperation(neg.get());

   // cmp
   builder.addOperation(cmp_m8r8.get());
   builder.addOperation(cmp_m16r16.get());
   builder.addOperation(cmp_r8r8.get());
   builder.addOperation(cmp_r8m8.get());
   builder.addOperation(cmp_r16r16.get());
   builder.addOperation(cmp_r16m16.get());
   builder.addOperation(cmp_r8i8.get());
   builder.addOperation(cmp_m8i8.get());
   builder.addOperation(cmp_r16i16.get());
   builder.addOperation(cmp_m16i16.get());
   // The cmp group's constructor names the same ten variants, so the group and these entries share
   // instances; cmp_r8m8, for example, takes a seg_ovrd RSEG16 argument in addition to op1 and
   // op2.
   builder.addOperation(cmp.get());

   // jmp
   builder.addOperation(jmp_short.get());
   builder.addOperation(jmp_long.get());
   builder.addOperation(jmp_r16.get());
   builder.addOperation(jmp_m16.get());
   builder.addOperation(jmp.get());
   // Conditional jumps follow the jmp family, and paired names such as jz and je, jp and jpe, jnp
   // and jpo are each registered as a separate operation.
   builder.addOperation(jo.get());
   builder.addOperation(jno.get());
   builder.addOperation(jc.get());
   builder.addOperation(jnc.get());
   builder.addOperation(jz.get());
   builder.addOperation(jnz.get());
   builder.addOperation(js.get());
   builder.addOperation(jns.get());
   builder.addOperation(jp.get());
   builder.addOperation(jpe.get());
   builder.addOperation(jnp.get());
   builder.addOperation(jpo.get());
   builder.addOperation(ja.get());
   builder.addOperation(jae.get());
   builder.addOperation(jb.get());
   builder.addOperation(jbe.get());
   builder.addOperation(je.get());
   builder.addOperation(jne.get());
   builder.addOperation(jna.get());
   builder.addOperation(jnae.get());
   builder.addOperation(jnb.get());
   builder.addOperation(jnbe.get());
   builder.addOperation(jg.get());
   builder.addOperation(jge.get());
   builder.addOperation(jl.get());
   builder.addOperation(jle.get());
   builder.addOperation(jng.get());
   builder.addOperation(jnge.get());
   builder.addOperation(jnl.get());
   builder.addOperation(jnle.get());

   // int
   builder.addOperation(int_.get());

   // lea
   builder.addOperation(lea_r16label.get());
   // lea_r16label is the only lea variant registered before the lea group.
   builder.addOperation(lea.get());

   // x86 and then instruction are the last two operations registered, after every family above.
   builder.addOperation(x86.get());

   builder.addOperation(instruction.get());

    // build() runs only after all registrations, and the builder never leaves this method, so
    // nothing can be added to it later.
    return builder.build();
  }
}
