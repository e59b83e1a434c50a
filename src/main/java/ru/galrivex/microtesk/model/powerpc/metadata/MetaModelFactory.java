package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaModel;
import ru.galrivex.microtesk.model.metadata.MetaModelBuilder;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * The {@link MetaModelFactory} class implements a generated meta model factory.
 * 
 */

public final class MetaModelFactory {

  /**
   * Private so the class is never instantiated; newMetaModel is the only entry point.
   */
  private MetaModelFactory() {}

  /**
   * Builds a new meta model on each call. The modes, operations and groups it registers are shared
   * singletons, though: every get() shown returns the object cached on its first call, so two
   * models from this method hold the same instances. The order is registers, then memory areas,
   * then addressing modes, then leaf operations. The groups come last: PowerPCNopOp, PowerPCMmuOp,
   * PowerPCBpuBranch, PowerPCBpuOp, PowerPCArithmetic, PowerPCAluOp and Op. Each group constructor
   * calls get() on its members, and get() caches. So an operation registered on its own and the
   * same operation inside a group are one object, whichever was built first. Group membership is
   * written separately in each group constructor, not derived from this list. A new operation has
   * to be added both here and to the group that should contain it, or it will be missing from one
   * of the two.
   */
  public static MetaModel newMetaModel() {
    // The last argument of addRegister and addMemory sets how many elements each area holds. It is
    // 1 for single registers, 32 for GPR and FPR, 1024 for SPR, and 536870912 (2^29) for MEM.
    // GPR's 32 entries match the R mode, whose index argument is CARD(5) and so spans 0..31.
    // CR0..CR7 are eight CARD(4) fields, 8 x 4 = 32 bits in total. CR0_LT, CR0_GT, CR0_EQ, CR0_SO
    // and the XER_ bits are declared as separate BIT registers, so nothing here ties their values
    // to CR, CR0 or XER.
    final MetaModelBuilder builder = new MetaModelBuilder();

    // CIA register added
    builder.addRegister("CIA", TypeDefs.DWORD, 1L);

    // GPR register added
    builder.addRegister("GPR", TypeDefs.WORD, 32L);

    // FPR register added
    builder.addRegister("FPR", TypeDefs.DWORD, 32L);

    // SPR register added
    builder.addRegister("SPR", TypeDefs.DWORD, 1024L);

    // XER register added
    builder.addRegister("XER", TypeDefs.DWORD, 1L);

    // CSRR0 register added
    builder.addRegister("CSRR0", TypeDefs.DWORD, 1L);

    // CSRR1 register added
    builder.addRegister("CSRR1", TypeDefs.DWORD, 1L);

    // LR register added
    builder.addRegister("LR", TypeDefs.DWORD, 1L);

    // CTR register added
    builder.addRegister("CTR", TypeDefs.DWORD, 1L);

    // DAC1 register added
    builder.addRegister("DAC1", TypeDefs.DWORD, 1L);

    // DAC2 register added
    builder.addRegister("DAC2", TypeDefs.DWORD, 1L);

    // DBCR0 register added
    builder.addRegister("DBCR0", TypeDefs.DWORD, 1L);

    // DBCR1 register added
    builder.addRegister("DBCR1", TypeDefs.DWORD, 1L);

    // DBCR2 register added
    builder.addRegister("DBCR2", TypeDefs.DWORD, 1L);

    // DBSR register added
    builder.addRegister("DBSR", TypeDefs.DWORD, 1L);

    // XER_SO register added
    builder.addRegister("XER_SO", TypeDefs.BIT, 1L);

    // XER_OV register added
    builder.addRegister("XER_OV", TypeDefs.BIT, 1L);

    // XER_CA register added
    builder.addRegister("XER_CA", TypeDefs.BIT, 1L);

    // CR register added
    builder.addRegister("CR", TypeDefs.WORD, 1L);

    // CR0 register added
    builder.addRegister("CR0", Type.CARD(4), 1L);

    // CR1 register added
    builder.addRegister("CR1", Type.CARD(4), 1L);

    // CR2 register added
    builder.addRegister("CR2", Type.CARD(4), 1L);

    // CR3 register added
    builder.addRegister("CR3", Type.CARD(4), 1L);

    // CR4 register added
    builder.addRegister("CR4", Type.CARD(4), 1L);

    // CR5 register added
    builder.addRegister("CR5", Type.CARD(4), 1L);

    // CR6 register added
    builder.addRegister("CR6", Type.CARD(4), 1L);

    // CR7 register added
    builder.addRegister("CR7", Type.CARD(4), 1L);

    // CR0_LT register added
    builder.addRegister("CR0_LT", TypeDefs.BIT, 1L);

    // CR0_GT register added
    builder.addRegister("CR0_GT", TypeDefs.BIT, 1L);

    // CR0_EQ register added
    builder.addRegister("CR0_EQ", TypeDefs.BIT, 1L);

    // CR0_SO register added
    builder.addRegister("CR0_SO", TypeDefs.BIT, 1L);

    // BRANCH memory area added
    builder.addMemory("BRANCH", TypeDefs.BIT, 1L);

    // NEXTPC memory area added
    builder.addMemory("NEXTPC", TypeDefs.DWORD, 1L);

    // MEM memory area added
    builder.addMemory("MEM", TypeDefs.DWORD, 536870912L);

    // R mode added
    builder.addMode(R.get());

    // FR mode added
    builder.addMode(FR.get());

    // LI_IMM mode added
    builder.addMode(LI_IMM.get());

    // LI_LABEL_ABS mode added
    builder.addMode(LI_LABEL_ABS.get());

    // LI_LABEL_REL mode added
    builder.addMode(LI_LABEL_REL.get());

    // LI_ABS mode added
    builder.addMode(LI_ABS.get());

    // LI_REL mode added
    builder.addMode(LI_REL.get());

    // LI_GENERAL mode added
    builder.addMode(LI_GENERAL.get());

    // nop op added
    builder.addOperation(nop.get());

    // PowerPCNopOp op added
    builder.addOperation(PowerPCNopOp.get());

    // stw op added
    builder.addOperation(stw.get());

    // stwu op added
    builder.addOperation(stwu.get());

    // stwx op added
    builder.addOperation(stwx.get());

    // stwux op added
    builder.addOperation(stwux.get());

    // stb op added
    builder.addOperation(stb.get());

    // stbu op added
    builder.addOperation(stbu.get());

    // stbx op added
    builder.addOperation(stbx.get());

    // stbux op added
    builder.addOperation(stbux.get());

    // sth op added
    builder.addOperation(sth.get());

    // sthu op added
    builder.addOperation(sthu.get());

    // sthx op added
    builder.addOperation(sthx.get());

    // sthux op added
    builder.addOperation(sthux.get());

    // lwz op added
    builder.addOperation(lwz.get());

    // lwzu op added
    builder.addOperation(lwzu.get());

    // lwzx op added
    builder.addOperation(lwzx.get());

    // lwzux op added
    builder.addOperation(lwzux.get());

    // lbz op added
    builder.addOperation(lbz.get());

    // lbzu op added
    builder.addOperation(lbzu.get());

    // lbzx op added
    builder.addOperation(lbzx.get());

    // lbzux op added
    builder.addOperation(lbzux.get());

    // lhz op added
    builder.addOperation(lhz.get());

    // lhzu op added
    builder.addOperation(lhzu.get());

    // lhzx op added
    builder.addOperation(lhzx.get());

    // lhzux op added
    builder.addOperation(lhzux.get());

    // lha op added
    builder.addOperation(lha.get());

    // lhau op added
    builder.addOperation(lhau.get());

    // lhax op added
    builder.addOperation(lhax.get());

    // lhaux op added
    builder.addOperation(lhaux.get());

    // PowerPCMmuOp op added
    builder.addOperation(PowerPCMmuOp.get());

    // b op added
    builder.addOperation(b.get());

    // ba op added
    builder.addOperation(ba.get());

    // bl op added
    builder.addOperation(bl.get());

    // bla op added
    builder.addOperation(bla.get());

    // bc op added
    builder.addOperation(bc.get());

    // bca op added
    builder.addOperation(bca.get());

    // bcl op added
    builder.addOperation(bcl.get());

    // bcla op added
    builder.addOperation(bcla.get());

    // bt op added
    builder.addOperation(bt.get());

    // bta op added
    builder.addOperation(bta.get());

    // btl op added
    builder.addOperation(btl.get());

    // btla op added
    builder.addOperation(btla.get());

    // bf op added
    builder.addOperation(bf.get());

    // bfa op added
    builder.addOperation(bfa.get());

    // bfl op added
    builder.addOperation(bfl.get());

    // bfla op added
    builder.addOperation(bfla.get());

    // bclr op added
    builder.addOperation(bclr.get());

    // bclrl op added
    builder.addOperation(bclrl.get());

    // blr op added
    builder.addOperation(blr.get());

    // blrl op added
    builder.addOperation(blrl.get());

    // bcctr op added
    builder.addOperation(bcctr.get());

    // bcctrl op added
    builder.addOperation(bcctrl.get());

    // PowerPCBpuBranch op added
    builder.addOperation(PowerPCBpuBranch.get());

    // PowerPCBpuOp op added
    builder.addOperation(PowerPCBpuOp.get());

    // add op added
    builder.addOperation(add.get());

    // add_d op added
    builder.addOperation(add_d.get());

    // addo op added
    builder.addOperation(addo.get());

    // addo_d op added
    builder.addOperation(addo_d.get());

    // addi op added
    builder.addOperation(addi.get());

    // subi op added
    builder.addOperation(subi.get());

    // li op added
    builder.addOperation(li.get());

    // addc op added
    builder.addOperation(addc.get());

    // addc_d op added
    builder.addOperation(addc_d.get());

    // addco op added
    builder.addOperation(addco.get());

    // addco_d op added
    builder.addOperation(addco_d.get());

    // addic_general op added
    builder.addOperation(addic_general.get());

    // addic op added
    builder.addOperation(addic.get());

    // addic_d op added
    builder.addOperation(addic_d.get());

    // subic op added
    builder.addOperation(subic.get());

    // subic_d op added
    builder.addOperation(subic_d.get());

    // addis op added
    builder.addOperation(addis.get());

    // subis op added
    builder.addOperation(subis.get());

    // lis op added
    builder.addOperation(lis.get());

    // adde op added
    builder.addOperation(adde.get());

    // adde_d op added
    builder.addOperation(adde_d.get());

    // addeo op added
    builder.addOperation(addeo.get());

    // addeo_d op added
    builder.addOperation(addeo_d.get());

    // addme op added
    builder.addOperation(addme.get());

    // addme_d op added
    builder.addOperation(addme_d.get());

    // addmeo op added
    builder.addOperation(addmeo.get());

    // addmeo_d op added
    builder.addOperation(addmeo_d.get());

    // addze op added
    builder.addOperation(addze.get());

    // addze_d op added
    builder.addOperation(addze_d.get());

    // addzeo op added
    builder.addOperation(addzeo.get());

    // addzeo_d op added
    builder.addOperation(addzeo_d.get());

    // ori op added
    builder.addOperation(ori.get());

    // oris op added
    builder.addOperation(oris.get());

    // xori op added
    builder.addOperation(xori.get());

    // xoris op added
    builder.addOperation(xoris.get());

    // subf op added
    builder.addOperation(subf.get());

    // subf_d op added
    builder.addOperation(subf_d.get());

    // subfo op added
    builder.addOperation(subfo.get());

    // subfo_d op added
    builder.addOperation(subfo_d.get());

    // sub op added
    builder.addOperation(sub.get());

    // sub_d op added
    builder.addOperation(sub_d.get());

    // subo op added
    builder.addOperation(subo.get());

    // subo_d op added
    builder.addOperation(subo_d.get());

    // subfc op added
    builder.addOperation(subfc.get());

    // subfc_d op added
    builder.addOperation(subfc_d.get());

    // subfco op added
    builder.addOperation(subfco.get());

    // subfco_d op added
    builder.addOperation(subfco_d.get());

    // subc op added
    builder.addOperation(subc.get());

    // subc_d op added
    builder.addOperation(subc_d.get());

    // subco op added
    builder.addOperation(subco.get());

    // subco_d op added
    builder.addOperation(subco_d.get());

    // subfe op added
    builder.addOperation(subfe.get());

    // subfe_d op added
    builder.addOperation(subfe_d.get());

    // subfeo op added
    builder.addOperation(subfeo.get());

    // subfeo_d op added
    builder.addOperation(subfeo_d.get());

    // subfme op added
    builder.addOperation(subfme.get());

    // subfme_d op added
    builder.addOperation(subfme_d.get());

    // subfmeo op added
    builder.addOperation(subfmeo.get());

    // subfmeo_d op added
    builder.addOperation(subfmeo_d.get());

    // subfze op added
    builder.addOperation(subfze.get());

    // subfze_d op added
    builder.addOperation(subfze_d.get());

    // subfzeo op added
    builder.addOperation(subfzeo.get());

    // subfzeo_d op added
    builder.addOperation(subfzeo_d.get());

    // neg op added
    builder.addOperation(neg.get());

    // neg_d op added
    builder.addOperation(neg_d.get());

    // nego op added
    builder.addOperation(nego.get());

    // nego_d op added
    builder.addOperation(nego_d.get());

    // xor op added
    builder.addOperation(xor.get());

    // xor_d op added
    builder.addOperation(xor_d.get());

    // eqv op added
    builder.addOperation(eqv.get());

    // eqv_d op added
    builder.addOperation(eqv_d.get());

    // extsb op added
    builder.addOperation(extsb.get());

    // extsb_d op added
    builder.addOperation(extsb_d.get());

    // extsh op added
    builder.addOperation(extsh.get());

    // extsh_d op added
    builder.addOperation(extsh_d.get());

    // rlwinm op added
    builder.addOperation(rlwinm.get());

    // rlwinm_d op added
    builder.addOperation(rlwinm_d.get());

    // slwi op added
    builder.addOperation(slwi.get());

    // slwi_d op added
    builder.addOperation(slwi_d.get());

    // srwi op added
    builder.addOperation(srwi.get());

    // srwi_d op added
    builder.addOperation(srwi_d.get());

    // extlwi op added
    builder.addOperation(extlwi.get());

    // extlwi_d op added
    builder.addOperation(extlwi_d.get());

    // extrwi op added
    builder.addOperation(extrwi.get());

    // extrwi_d op added
    builder.addOperation(extrwi_d.get());

    // rotlwi op added
    builder.addOperation(rotlwi.get());

    // rotlwi_d op added
    builder.addOperation(rotlwi_d.get());

    // rotrwi op added
    builder.addOperation(rotrwi.get());

    // rotrwi_d op added
    builder.addOperation(rotrwi_d.get());

    // clrlwi op added
    builder.addOperation(clrlwi.get());

    // clrlwi_d op added
    builder.addOperation(clrlwi_d.get());

    // clrrwi op added
    builder.addOperation(clrrwi.get());

    // clrrwi_d op added
    builder.addOperation(clrrwi_d.get());

    // clrlslwi op added
    builder.addOperation(clrlslwi.get());

    // clrlslwi_d op added
    builder.addOperation(clrlslwi_d.get());

    // rlwnm op added
    builder.addOperation(rlwnm.get());

    // rlwnm_d op added
    builder.addOperation(rlwnm_d.get());

    // rotlw op added
    builder.addOperation(rotlw.get());

    // rotlw_d op added
    builder.addOperation(rotlw_d.get());

    // rlwimi op added
    builder.addOperation(rlwimi.get());

    // rlwimi_d op added
    builder.addOperation(rlwimi_d.get());

    // inslwi op added
    builder.addOperation(inslwi.get());

    // inslwi_d op added
    builder.addOperation(inslwi_d.get());

    // insrwi op added
    builder.addOperation(insrwi.get());

    // insrwi_d op added
    builder.addOperation(insrwi_d.get());

    // and op added
    builder.addOperation(and.get());

    // and_d op added
    builder.addOperation(and_d.get());

    // andi_d op added
    builder.addOperation(andi_d.get());

    // andis_d op added
    builder.addOperation(andis_d.get());

    // andc op added
    builder.addOperation(andc.get());

    // andc_d op added
    builder.addOperation(andc_d.get());

    // nand op added
    builder.addOperation(nand.get());

    // nand_d op added
    builder.addOperation(nand_d.get());

    // or op added
    builder.addOperation(or.get());

    // or_d op added
    builder.addOperation(or_d.get());

    // mr op added
    builder.addOperation(mr.get());

    // mr_d op added
    builder.addOperation(mr_d.get());

    // orc op added
    builder.addOperation(orc.get());

    // orc_d op added
    builder.addOperation(orc_d.get());

    // nor op added
    builder.addOperation(nor.get());

    // nor_d op added
    builder.addOperation(nor_d.get());

    // not op added
    builder.addOperation(not.get());

    // not_d op added
    builder.addOperation(not_d.get());

    // slw op added
    builder.addOperation(slw.get());

    // slw_d op added
    builder.addOperation(slw_d.get());

    // srw op added
    builder.addOperation(srw.get());

    // srw_d op added
    builder.addOperation(srw_d.get());

    // srawi op added
    builder.addOperation(srawi.get());

    // srawi_d op added
    builder.addOperation(srawi_d.get());

    // sraw op added
    builder.addOperation(sraw.get());

    // sraw_d op added
    builder.addOperation(sraw_d.get());

    // cmp op added
    builder.addOperation(cmp.get());

    // cmpw op added
    builder.addOperation(cmpw.get());

    // cmpi op added
    builder.addOperation(cmpi.get());

    // cmpwi op added
    builder.addOperation(cmpwi.get());

    // cmpl op added
    builder.addOperation(cmpl.get());

    // cmplw op added
    builder.addOperation(cmplw.get());

    // cmpli op added
    builder.addOperation(cmpli.get());

    // cmplwi op added
    builder.addOperation(cmplwi.get());

    // mulhw op added
    builder.addOperation(mulhw.get());

    // mulhw_d op added
    builder.addOperation(mulhw_d.get());

    // mulhwu op added
    builder.addOperation(mulhwu.get());

    // mulhwu_d op added
    builder.addOperation(mulhwu_d.get());

    // mullw op added
    builder.addOperation(mullw.get());

    // mullw_d op added
    builder.addOperation(mullw_d.get());

    // mullwo op added
    builder.addOperation(mullwo.get());

    // mullwo_d op added
    builder.addOperation(mullwo_d.get());

    // mulli op added
    builder.addOperation(mulli.get());

    // divw op added
    builder.addOperation(divw.get());

    // divw_d op added
    builder.addOperation(divw_d.get());

    // divwo op added
    builder.addOperation(divwo.get());

    // divwo_d op added
    builder.addOperation(divwo_d.get());

    // divwu op added
    builder.addOperation(divwu.get());

    // divwu_d op added
    builder.addOperation(divwu_d.get());

    // divwuo op added
    builder.addOperation(divwuo.get());

    // divwuo_d op added
    builder.addOperation(divwuo_d.get());

    // PowerPCArithmetic op added
    builder.addOperation(PowerPCArithmetic.get());

    // PowerPCAluOp op added
    builder.addOperation(PowerPCAluOp.get());

    // Op op added
    builder.addOperation(Op.get());

    // instruction op added
    builder.addOperation(instruction.get());

    // The builder is local to this call, so nothing registered here carries into a later call
    // except the shared singleton metadata objects.
    return builder.build();
  }
}
