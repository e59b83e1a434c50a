/*
 * Builds the PowerPC model description: it hands ModelBuilder its fixed parts, then feeds in the
 * mode and operation descriptors one at a time. The constructor first passes these to the
 * superclass: the model name, an empty second string, a meta model from MetaModelFactory, the
 * decoder from Decoder.get(), and factories from PE and TempVars. It then passes each addressing
 * mode's static INFO to addMode and each operation's static INFO to addOperation, grouped by
 * instruction family. Every registration call has run by the time new Model() returns, and the
 * class keeps no fields or state of its own.
 */
package ru.galrivex.microtesk.model.powerpc;

import ru.galrivex.microtesk.model.ModelBuilder;
import ru.galrivex.microtesk.model.powerpc.decoder.Decoder;
import ru.galrivex.microtesk.model.powerpc.metadata.MetaModelFactory;
import ru.galrivex.microtesk.model.powerpc.mode.FR;
import ru.galrivex.microtesk.model.powerpc.mode.LI_IMM;
import ru.galrivex.microtesk.model.powerpc.mode.LI_LABEL_ABS;
import ru.galrivex.microtesk.model.powerpc.mode.LI_LABEL_REL;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.add;
import ru.galrivex.microtesk.model.powerpc.op.add_d;
import ru.galrivex.microtesk.model.powerpc.op.add_general;
import ru.galrivex.microtesk.model.powerpc.op.addc;
import ru.galrivex.microtesk.model.powerpc.op.addc_d;
import ru.galrivex.microtesk.model.powerpc.op.addc_general;
import ru.galrivex.microtesk.model.powerpc.op.addco;
import ru.galrivex.microtesk.model.powerpc.op.addco_d;
import ru.galrivex.microtesk.model.powerpc.op.adde;
import ru.galrivex.microtesk.model.powerpc.op.adde_d;
import ru.galrivex.microtesk.model.powerpc.op.adde_general;
import ru.galrivex.microtesk.model.powerpc.op.addeo;
import ru.galrivex.microtesk.model.powerpc.op.addeo_d;
import ru.galrivex.microtesk.model.powerpc.op.addi;
import ru.galrivex.microtesk.model.powerpc.op.addic;
import ru.galrivex.microtesk.model.powerpc.op.addic_d;
import ru.galrivex.microtesk.model.powerpc.op.addic_general;
import ru.galrivex.microtesk.model.powerpc.op.addis;
import ru.galrivex.microtesk.model.powerpc.op.addme;
import ru.galrivex.microtesk.model.powerpc.op.addme_d;
import ru.galrivex.microtesk.model.powerpc.op.addme_general;
import ru.galrivex.microtesk.model.powerpc.op.addmeo;
import ru.galrivex.microtesk.model.powerpc.op.addmeo_d;
import ru.galrivex.microtesk.model.powerpc.op.addo;
import ru.galrivex.microtesk.model.powerpc.op.addo_d;
import ru.galrivex.microtesk.model.powerpc.op.addze;
import ru.galrivex.microtesk.model.powerpc.op.addze_d;
import ru.galrivex.microtesk.model.powerpc.op.addze_general;
import ru.galrivex.microtesk.model.powerpc.op.addzeo;
import ru.galrivex.microtesk.model.powerpc.op.addzeo_d;
import ru.galrivex.microtesk.model.powerpc.op.and;
import ru.galrivex.microtesk.model.powerpc.op.and_d;
import ru.galrivex.microtesk.model.powerpc.op.and_general;
import ru.galrivex.microtesk.model.powerpc.op.andc;
import ru.galrivex.microtesk.model.powerpc.op.andc_d;
import ru.galrivex.microtesk.model.powerpc.op.andc_general;
import ru.galrivex.microtesk.model.powerpc.op.andi_d;
import ru.galrivex.microtesk.model.powerpc.op.andis_d;
import ru.galrivex.microtesk.model.powerpc.op.b;
import ru.galrivex.microtesk.model.powerpc.op.ba;
import ru.galrivex.microtesk.model.powerpc.op.bc;
import ru.galrivex.microtesk.model.powerpc.op.bc_general;
import ru.galrivex.microtesk.model.powerpc.op.bca;
import ru.galrivex.microtesk.model.powerpc.op.bcctr;
import ru.galrivex.microtesk.model.powerpc.op.bcctr_general;
import ru.galrivex.microtesk.model.powerpc.op.bcctrl;
import ru.galrivex.microtesk.model.powerpc.op.bcl;
import ru.galrivex.microtesk.model.powerpc.op.bcla;
import ru.galrivex.microtesk.model.powerpc.op.bclr;
import ru.galrivex.microtesk.model.powerpc.op.bclr_general;
import ru.galrivex.microtesk.model.powerpc.op.bclrl;
import ru.galrivex.microtesk.model.powerpc.op.bf;
import ru.galrivex.microtesk.model.powerpc.op.bfa;
import ru.galrivex.microtesk.model.powerpc.op.bfl;
import ru.galrivex.microtesk.model.powerpc.op.bfla;
import ru.galrivex.microtesk.model.powerpc.op.bl;
import ru.galrivex.microtesk.model.powerpc.op.bla;
import ru.galrivex.microtesk.model.powerpc.op.blr;
import ru.galrivex.microtesk.model.powerpc.op.blrl;
import ru.galrivex.microtesk.model.powerpc.op.branch_general;
import ru.galrivex.microtesk.model.powerpc.op.bt;
import ru.galrivex.microtesk.model.powerpc.op.bta;
import ru.galrivex.microtesk.model.powerpc.op.btl;
import ru.galrivex.microtesk.model.powerpc.op.btla;
import ru.galrivex.microtesk.model.powerpc.op.clrlslwi;
import ru.galrivex.microtesk.model.powerpc.op.clrlslwi_d;
import ru.galrivex.microtesk.model.powerpc.op.clrlwi;
import ru.galrivex.microtesk.model.powerpc.op.clrlwi_d;
import ru.galrivex.microtesk.model.powerpc.op.clrrwi;
import ru.galrivex.microtesk.model.powerpc.op.clrrwi_d;
import ru.galrivex.microtesk.model.powerpc.op.cmp;
import ru.galrivex.microtesk.model.powerpc.op.cmpi;
import ru.galrivex.microtesk.model.powerpc.op.cmpl;
import ru.galrivex.microtesk.model.powerpc.op.cmpli;
import ru.galrivex.microtesk.model.powerpc.op.cmplw;
import ru.galrivex.microtesk.model.powerpc.op.cmplwi;
import ru.galrivex.microtesk.model.powerpc.op.cmpw;
import ru.galrivex.microtesk.model.powerpc.op.cmpwi;
import ru.galrivex.microtesk.model.powerpc.op.divw;
import ru.galrivex.microtesk.model.powerpc.op.divw_d;
import ru.galrivex.microtesk.model.powerpc.op.divw_general;
import ru.galrivex.microtesk.model.powerpc.op.divwo;
import ru.galrivex.microtesk.model.powerpc.op.divwo_d;
import ru.galrivex.microtesk.model.powerpc.op.divwu;
import ru.galrivex.microtesk.model.powerpc.op.divwu_d;
import ru.galrivex.microtesk.model.powerpc.op.divwu_general;
import ru.galrivex.microtesk.model.powerpc.op.divwuo;
import ru.galrivex.microtesk.model.powerpc.op.divwuo_d;
import ru.galrivex.microtesk.model.powerpc.op.eqv;
import ru.galrivex.microtesk.model.powerpc.op.eqv_d;
import ru.galrivex.microtesk.model.powerpc.op.eqv_general;
import ru.galrivex.microtesk.model.powerpc.op.extlwi;
import ru.galrivex.microtesk.model.powerpc.op.extlwi_d;
import ru.galrivex.microtesk.model.powerpc.op.extrwi;
import ru.galrivex.microtesk.model.powerpc.op.extrwi_d;
import ru.galrivex.microtesk.model.powerpc.op.extsb;
import ru.galrivex.microtesk.model.powerpc.op.extsb_d;
import ru.galrivex.microtesk.model.powerpc.op.extsb_general;
import ru.galrivex.microtesk.model.powerpc.op.extsh;
import ru.galrivex.microtesk.model.powerpc.op.extsh_d;
import ru.galrivex.microtesk.model.powerpc.op.extsh_general;
import ru.galrivex.microtesk.model.powerpc.op.inslwi;
import ru.galrivex.microtesk.model.powerpc.op.inslwi_d;
import ru.galrivex.microtesk.model.powerpc.op.insrwi;
import ru.galrivex.microtesk.model.powerpc.op.insrwi_d;
import ru.galrivex.microtesk.model.powerpc.op.instruction;
import ru.galrivex.microtesk.model.powerpc.op.lha_general;
import ru.galrivex.microtesk.model.powerpc.op.lhalhx_general;
import ru.galrivex.microtesk.model.powerpc.op.lhax_general;
import ru.galrivex.microtesk.model.powerpc.op.li;
import ru.galrivex.microtesk.model.powerpc.op.load_general;
import ru.galrivex.microtesk.model.powerpc.op.loadx_general;
import ru.galrivex.microtesk.model.powerpc.op.mr;
import ru.galrivex.microtesk.model.powerpc.op.mr_d;
import ru.galrivex.microtesk.model.powerpc.op.mulhw;
import ru.galrivex.microtesk.model.powerpc.op.mulhw_d;
import ru.galrivex.microtesk.model.powerpc.op.mulhw_general;
import ru.galrivex.microtesk.model.powerpc.op.mulhwu;
import ru.galrivex.microtesk.model.powerpc.op.mulhwu_d;
import ru.galrivex.microtesk.model.powerpc.op.mulhwu_general;
import ru.galrivex.microtesk.model.powerpc.op.mulli;
import ru.galrivex.microtesk.model.powerpc.op.mullw;
import ru.galrivex.microtesk.model.powerpc.op.mullw_d;
import ru.galrivex.microtesk.model.powerpc.op.mullw_general;
import ru.galrivex.microtesk.model.powerpc.op.mullwo;
import ru.galrivex.microtesk.model.powerpc.op.mullwo_d;
import ru.galrivex.microtesk.model.powerpc.op.nand;
import ru.galrivex.microtesk.model.powerpc.op.nand_d;
import ru.galrivex.microtesk.model.powerpc.op.nand_general;
import ru.galrivex.microtesk.model.powerpc.op.neg;
import ru.galrivex.microtesk.model.powerpc.op.neg_d;
import ru.galrivex.microtesk.model.powerpc.op.neg_general;
import ru.galrivex.microtesk.model.powerpc.op.nego;
import ru.galrivex.microtesk.model.powerpc.op.nego_d;
import ru.galrivex.microtesk.model.powerpc.op.nop;
import ru.galrivex.microtesk.model.powerpc.op.nor;
import ru.galrivex.microtesk.model.powerpc.op.nor_d;
import ru.galrivex.microtesk.model.powerpc.op.nor_general;
import ru.galrivex.microtesk.model.powerpc.op.not;
import ru.galrivex.microtesk.model.powerpc.op.not_d;
import ru.galrivex.microtesk.model.powerpc.op.or;
import ru.galrivex.microtesk.model.powerpc.op.or_d;
import ru.galrivex.microtesk.model.powerpc.op.or_general;
import ru.galrivex.microtesk.model.powerpc.op.orc;
import ru.galrivex.microtesk.model.powerpc.op.orc_d;
import ru.galrivex.microtesk.model.powerpc.op.orc_general;
import ru.galrivex.microtesk.model.powerpc.op.powerpc_load;
import ru.galrivex.microtesk.model.powerpc.op.powerpc_store;
import ru.galrivex.microtesk.model.powerpc.op.rlwimi;
import ru.galrivex.microtesk.model.powerpc.op.rlwimi_d;
import ru.galrivex.microtesk.model.powerpc.op.rlwimi_general;
import ru.galrivex.microtesk.model.powerpc.op.rlwinm;
import ru.galrivex.microtesk.model.powerpc.op.rlwinm_d;
import ru.galrivex.microtesk.model.powerpc.op.rlwinm_general;
import ru.galrivex.microtesk.model.powerpc.op.rlwnm;
import ru.galrivex.microtesk.model.powerpc.op.rlwnm_d;
import ru.galrivex.microtesk.model.powerpc.op.rlwnm_general;
import ru.galrivex.microtesk.model.powerpc.op.rotlw;
import ru.galrivex.microtesk.model.powerpc.op.rotlw_d;
import ru.galrivex.microtesk.model.powerpc.op.rotlwi;
import ru.galrivex.microtesk.model.powerpc.op.rotlwi_d;
import ru.galrivex.microtesk.model.powerpc.op.rotrwi;
import ru.galrivex.microtesk.model.powerpc.op.rotrwi_d;
import ru.galrivex.microtesk.model.powerpc.op.sl_general_image;
import ru.galrivex.microtesk.model.powerpc.op.slw;
import ru.galrivex.microtesk.model.powerpc.op.slw_d;
import ru.galrivex.microtesk.model.powerpc.op.slw_general;
import ru.galrivex.microtesk.model.powerpc.op.slwi;
import ru.galrivex.microtesk.model.powerpc.op.slwi_d;
import ru.galrivex.microtesk.model.powerpc.op.slx_general_image;
import ru.galrivex.microtesk.model.powerpc.op.sraw;
import ru.galrivex.microtesk.model.powerpc.op.sraw_d;
import ru.galrivex.microtesk.model.powerpc.op.sraw_general;
import ru.galrivex.microtesk.model.powerpc.op.srawi;
import ru.galrivex.microtesk.model.powerpc.op.srawi_d;
import ru.galrivex.microtesk.model.powerpc.op.srawi_general;
import ru.galrivex.microtesk.model.powerpc.op.srw;
import ru.galrivex.microtesk.model.powerpc.op.srw_d;
import ru.galrivex.microtesk.model.powerpc.op.srw_general;
import ru.galrivex.microtesk.model.powerpc.op.srwi;
import ru.galrivex.microtesk.model.powerpc.op.srwi_d;
import ru.galrivex.microtesk.model.powerpc.op.stb;
import ru.galrivex.microtesk.model.powerpc.op.store_general;
import ru.galrivex.microtesk.model.powerpc.op.storex_general;
import ru.galrivex.microtesk.model.powerpc.op.stw;
import ru.galrivex.microtesk.model.powerpc.op.stwu;
import ru.galrivex.microtesk.model.powerpc.op.stwux;
import ru.galrivex.microtesk.model.powerpc.op.stwx;
import ru.galrivex.microtesk.model.powerpc.op.sub;
import ru.galrivex.microtesk.model.powerpc.op.sub_d;
import ru.galrivex.microtesk.model.powerpc.op.subc;
import ru.galrivex.microtesk.model.powerpc.op.subc_d;
import ru.galrivex.microtesk.model.powerpc.op.subco;
import ru.galrivex.microtesk.model.powerpc.op.subco_d;
import ru.galrivex.microtesk.model.powerpc.op.subf;
import ru.galrivex.microtesk.model.powerpc.op.subf_d;
import ru.galrivex.microtesk.model.powerpc.op.subf_general;
import ru.galrivex.microtesk.model.powerpc.op.subfc;
import ru.galrivex.microtesk.model.powerpc.op.subfc_d;
import ru.galrivex.microtesk.model.powerpc.op.subfc_general;
import ru.galrivex.microtesk.model.powerpc.op.subfco;
import ru.galrivex.microtesk.model.powerpc.op.subfco_d;
import ru.galrivex.microtesk.model.powerpc.op.subfe;
import ru.galrivex.microtesk.model.powerpc.op.subfe_d;
import ru.galrivex.microtesk.model.powerpc.op.subfe_general;
import ru.galrivex.microtesk.model.powerpc.op.subfeo;
import ru.galrivex.microtesk.model.powerpc.op.subfeo_d;
import ru.galrivex.microtesk.model.powerpc.op.subfic;
import ru.galrivex.microtesk.model.powerpc.op.subfme;
import ru.galrivex.microtesk.model.powerpc.op.subfme_d;
import ru.galrivex.microtesk.model.powerpc.op.subfme_general;
import ru.galrivex.microtesk.model.powerpc.op.subfmeo;
import ru.galrivex.microtesk.model.powerpc.op.subfmeo_d;
import ru.galrivex.microtesk.model.powerpc.op.subfo;
import ru.galrivex.microtesk.model.powerpc.op.subfo_d;
import ru.galrivex.microtesk.model.powerpc.op.subfze;
import ru.galrivex.microtesk.model.powerpc.op.subfze_d;
import ru.galrivex.microtesk.model.powerpc.op.subfze_general;
import ru.galrivex.microtesk.model.powerpc.op.subfzeo;
import ru.galrivex.microtesk.model.powerpc.op.subfzeo_d;
import ru.galrivex.microtesk.model.powerpc.op.subo;
import ru.galrivex.microtesk.model.powerpc.op.subo_d;
import ru.galrivex.microtesk.model.powerpc.op.xor;
import ru.galrivex.microtesk.model.powerpc.op.xor_d;
import ru.galrivex.microtesk.model.powerpc.op.xor_general;

/**
 * Declared final, so the registered set cannot be extended by subclassing Model; adding or
 * removing a mode or operation means editing this constructor.
 */
public final class Model extends ModelBuilder {
  /**
   * Takes no arguments, so the instruction set is fixed at compile time by the calls below, and
   * each construction repeats the whole registration sequence.
   */
  public Model() {
    // Java requires this super call before any addMode or addOperation call, so the meta model,
    // decoder and both factories reach ModelBuilder before anything is registered. PE and TempVars
    // are not imported, so they resolve to classes in this same package.
    super(
        "powerpc",
        "",
        MetaModelFactory.newMetaModel(),
        Decoder.get(),
        PE.newFactory(),
        TempVars.newFactory()
      );

    // All five addMode calls come before the first addOperation call. Any effect of that ordering
    // is decided inside ModelBuilder, so check addMode and addOperation before moving a mode below
    // the operations.
    addMode(R.INFO);
    addMode(FR.INFO);

    // The three LI_ modes form a separate block after R and FR; these are the only addMode calls
    // in this constructor.
    addMode(LI_IMM.INFO);
    addMode(LI_LABEL_ABS.INFO);
    addMode(LI_LABEL_REL.INFO);

    // Each entry is passed as its class's INFO field, so an operation class in the op package that
    // is not listed in this constructor never reaches addOperation.
    addOperation(nop.INFO);
    addOperation(sl_general_image.INFO);
    addOperation(slx_general_image.INFO);

    // The store and load entries use the same three-step layout: powerpc_store with store_general
    // and storex_general, then powerpc_load with load_general and loadx_general.
    addOperation(powerpc_store.INFO);
    addOperation(store_general.INFO);
    addOperation(storex_general.INFO);
    addOperation(powerpc_load.INFO);
    addOperation(load_general.INFO);
    addOperation(loadx_general.INFO);

    // These three lha-related _general entries are registered on their own, before the concrete
    // stores and loads that follow.
    addOperation(lhalhx_general.INFO);
    addOperation(lha_general.INFO);
    addOperation(lhax_general.INFO);

    // Twelve stores follow a regular pattern. For each of the stems stw, stb and sth, the plain
    // form is followed by its u, x and ux forms: 3 stems times 4 forms gives 12 calls.
    addOperation(stw.INFO);
    addOperation(stwu.INFO);
    addOperation(stwx.INFO);
    addOperation(stwux.INFO);
    addOperation(stb.INFO);
    // From here on, several operations are named by fully qualified class name instead of an
    // import. Java resolves both styles to the same class in the op package, so either style
    // behaves identically when adding entries.
    addOperation(ru.galrivex.microtesk.model.powerpc.op.stbu.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.stbx.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.stbux.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.sth.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.sthu.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.sthx.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.sthux.INFO);

    // Sixteen loads use the same four-form pattern as the stores: the stems lwz, lbz, lhz and lha
    // each come with u, x and ux variants, 4 stems times 4 forms.
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lwz.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lwzu.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lwzx.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lwzux.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lbz.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lbzu.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lbzx.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lbzux.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lhz.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lhzu.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lhzx.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lhzux.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lha.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lhau.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lhax.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lhaux.INFO);

    // Branch
    addOperation(branch_general.INFO);
    // branch_general was registered just above. Then come b, ba, bl and bla, the four combinations
    // of the a and l suffixes, followed by bc_general, which heads the bc block.
    addOperation(b.INFO);
    addOperation(ba.INFO);
    addOperation(bl.INFO);
    addOperation(bla.INFO);
    addOperation(bc_general.INFO);

    // Twelve entries follow: the stems bc, bt and bf each appear plain and then with a, l and la
    // suffixes, in the same order that b, ba, bl and bla use above.
    addOperation(bc.INFO);
    addOperation(bca.INFO);
    addOperation(bcl.INFO);
    addOperation(bcla.INFO);
    addOperation(bt.INFO);
    addOperation(bta.INFO);
    addOperation(btl.INFO);
    addOperation(btla.INFO);
    addOperation(bf.INFO);
    addOperation(bfa.INFO);
    addOperation(bfl.INFO);
    addOperation(bfla.INFO);

    // bclr_general heads a block of four entries: bclr and bclrl, then blr and blrl, each plain
    // form followed by its l form.
    addOperation(bclr_general.INFO);
    addOperation(bclr.INFO);
    addOperation(bclrl.INFO);
    addOperation(blr.INFO);
    addOperation(blrl.INFO);

    // bcctr_general is followed only by bcctr and bcctrl; unlike the bclr block, no shorter pair
    // comes after it.
    addOperation(bcctr_general.INFO);
    addOperation(bcctr.INFO);
    addOperation(bcctrl.INFO);

    // Fixed-point arithmetic
    addOperation(add_general.INFO);
    // add_general is registered just above, and the group then follows a five-entry layout: the
    // _general entry, then the plain, _d, o and o_d forms. The addc, adde, addme, addze, subf,
    // subfc, subfe, subfme, subfze, neg, mullw, divw and divwu groups use this same layout.
    addOperation(add.INFO);
    addOperation(add_d.INFO);
    addOperation(addo.INFO);
    addOperation(addo_d.INFO);

    // addi, subi and li are three entries with no _general or _d forms, the same triple layout
    // that addis, subis and lis use below.
    addOperation(addi.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.subi.INFO);
    addOperation(li.INFO);

    addOperation(addc_general.INFO);
    addOperation(addc.INFO);
    addOperation(addc_d.INFO);
    addOperation(addco.INFO);
    addOperation(addco_d.INFO);

    // addic_general heads two plain/_d pairs, addic with addic_d and subic with subic_d, so one
    // _general entry sits in front of both pairs.
    addOperation(addic_general.INFO);
    addOperation(addic.INFO);
    addOperation(addic_d.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.subic.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.subic_d.INFO);

    // addis, subis and lis mirror the addi, subi and li triple above, again without a _general
    // entry.
    addOperation(addis.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.subis.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.lis.INFO);

    // adde, addme and addze each follow the five-entry layout described at add.
    addOperation(adde_general.INFO);
    addOperation(adde.INFO);
    addOperation(adde_d.INFO);
    addOperation(addeo.INFO);
    addOperation(addeo_d.INFO);

    addOperation(addme_general.INFO);
    addOperation(addme.INFO);
    addOperation(addme_d.INFO);
    addOperation(addmeo.INFO);
    addOperation(addmeo_d.INFO);

    addOperation(addze_general.INFO);
    addOperation(addze.INFO);
    addOperation(addze_d.INFO);
    addOperation(addzeo.INFO);
    addOperation(addzeo_d.INFO);

    // ori, oris, xori and xoris are registered without _general or _d forms and sit at the end of
    // this block, apart from the or and xor groups registered further down.
    addOperation(ru.galrivex.microtesk.model.powerpc.op.ori.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.oris.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.xori.INFO);
    addOperation(ru.galrivex.microtesk.model.powerpc.op.xoris.INFO);

    // Subtraction
    addOperation(subf_general.INFO);
    addOperation(subf.INFO);
    addOperation(subf_d.INFO);
    addOperation(subfo.INFO);
    addOperation(subfo_d.INFO);

    // sub, sub_d, subo and subo_d register the same four forms as the subf group above but have no
    // sub_general entry; subc below does the same after subfc.
    addOperation(sub.INFO);
    addOperation(sub_d.INFO);
    addOperation(subo.INFO);
    addOperation(subo_d.INFO);

    addOperation(subfc_general.INFO);
    addOperation(subfc.INFO);
    addOperation(subfc_d.INFO);
    addOperation(subfco.INFO);
    addOperation(subfco_d.INFO);

    addOperation(subc.INFO);
    addOperation(subc_d.INFO);
    addOperation(subco.INFO);
    addOperation(subco_d.INFO);

    addOperation(subfe_general.INFO);
    addOperation(subfe.INFO);
    addOperation(subfe_d.INFO);
    addOperation(subfeo.INFO);
    addOperation(subfeo_d.INFO);

    // subfic stands alone, with no _general, _d or o forms registered.
    addOperation(subfic.INFO);

    addOperation(subfme_general.INFO);
    addOperation(subfme.INFO);
    addOperation(subfme_d.INFO);
    addOperation(subfmeo.INFO);
    addOperation(subfmeo_d.INFO);

    addOperation(subfze_general.INFO);
    addOperation(subfze.INFO);
    addOperation(subfze_d.INFO);
    addOperation(subfzeo.INFO);
    addOperation(subfzeo_d.INFO);

    // neg closes the subtraction block with the full five-entry layout.
    addOperation(neg_general.INFO);
    addOperation(neg.INFO);
    addOperation(neg_d.INFO);
    addOperation(nego.INFO);
    addOperation(nego_d.INFO);

    // Fixed-point logical
    addOperation(xor_general.INFO);
    // xor, eqv, extsb and extsh each use a three-entry layout (_general, plain, _d) with no o
    // forms.
    addOperation(xor.INFO);
    addOperation(xor_d.INFO);
    addOperation(eqv_general.INFO);
    addOperation(eqv.INFO);
    addOperation(eqv_d.INFO);

    addOperation(extsb_general.INFO);
    addOperation(extsb.INFO);
    addOperation(extsb_d.INFO);

    addOperation(extsh_general.INFO);
    addOperation(extsh.INFO);
    addOperation(extsh_d.INFO);

    // Rotate and shift
    addOperation(rlwinm_general.INFO);
    // rlwinm_general heads the largest group. After rlwinm and rlwinm_d come nine more plain/_d
    // pairs (slwi, srwi, extlwi, extrwi, rotlwi, rotrwi, clrlwi, clrrwi, clrlslwi), for 21 entries
    // counting the _general one.
    addOperation(rlwinm.INFO);
    addOperation(rlwinm_d.INFO);
    addOperation(slwi.INFO);
    addOperation(slwi_d.INFO);
    addOperation(srwi.INFO);
    addOperation(srwi_d.INFO);
    addOperation(extlwi.INFO);
    addOperation(extlwi_d.INFO);
    addOperation(extrwi.INFO);
    addOperation(extrwi_d.INFO);
    addOperation(rotlwi.INFO);
    addOperation(rotlwi_d.INFO);
    addOperation(rotrwi.INFO);
    addOperation(rotrwi_d.INFO);
    addOperation(clrlwi.INFO);
    addOperation(clrlwi_d.INFO);
    addOperation(clrrwi.INFO);
    addOperation(clrrwi_d.INFO);
    addOperation(clrlslwi.INFO);
    addOperation(clrlslwi_d.INFO);

    // rlwnm_general covers rlwnm, rlwnm_d and the rotlw pair, five entries in all.
    addOperation(rlwnm_general.INFO);
    addOperation(rlwnm.INFO);
    addOperation(rlwnm_d.INFO);
    addOperation(rotlw.INFO);
    addOperation(rotlw_d.INFO);

    // rlwimi_general covers rlwimi plus the inslwi and insrwi pairs, seven entries in all.
    addOperation(rlwimi_general.INFO);
    addOperation(rlwimi.INFO);
    addOperation(rlwimi_d.INFO);
    addOperation(inslwi.INFO);
    addOperation(inslwi_d.INFO);
    addOperation(insrwi.INFO);
    addOperation(insrwi_d.INFO);

    // and_general heads and and and_d. andi_d and andis_d follow, registered only in their _d
    // form.
    addOperation(and_general.INFO);
    addOperation(and.INFO);
    addOperation(and_d.INFO);
    addOperation(andi_d.INFO);
    addOperation(andis_d.INFO);

    // andc, nand, orc, slw, srw, srawi and sraw all use the three-entry layout of _general, plain
    // and _d.
    addOperation(andc_general.INFO);
    addOperation(andc.INFO);
    addOperation(andc_d.INFO);

    addOperation(nand_general.INFO);
    addOperation(nand.INFO);
    addOperation(nand_d.INFO);

    addOperation(or_general.INFO);
    addOperation(or.INFO);
    addOperation(or_d.INFO);
    // mr and mr_d extend the or group to five entries, just as not and not_d extend the nor group
    // below.
    addOperation(mr.INFO);
    addOperation(mr_d.INFO);

    addOperation(orc_general.INFO);
    addOperation(orc.INFO);
    addOperation(orc_d.INFO);

    addOperation(nor_general.INFO);
    addOperation(nor.INFO);
    addOperation(nor_d.INFO);
    addOperation(not.INFO);
    addOperation(not_d.INFO);

    addOperation(slw_general.INFO);
    addOperation(slw.INFO);
    addOperation(slw_d.INFO);

    addOperation(srw_general.INFO);
    addOperation(srw.INFO);
    addOperation(srw_d.INFO);

    addOperation(srawi_general.INFO);
    addOperation(srawi.INFO);
    addOperation(srawi_d.INFO);

    addOperation(sraw_general.INFO);
    addOperation(sraw.INFO);
    addOperation(sraw_d.INFO);

    // Compare
    addOperation(cmp.INFO);
    // Compare entries come in four pairs, each a base name followed by its w form: cmp/cmpw,
    // cmpi/cmpwi, cmpl/cmplw and cmpli/cmplwi. None has a _general or _d entry.
    addOperation(cmpw.INFO);

    addOperation(cmpi.INFO);
    addOperation(cmpwi.INFO);

    addOperation(cmpl.INFO);
    addOperation(cmplw.INFO);

    addOperation(cmpli.INFO);
    addOperation(cmplwi.INFO);

    // Integer multiply
    addOperation(mulhw_general.INFO);
    // mulhw and mulhwu use the three-entry layout, while mullw below adds o and o_d forms for five
    // entries.
    addOperation(mulhw.INFO);
    addOperation(mulhw_d.INFO);

    addOperation(mulhwu_general.INFO);
    addOperation(mulhwu.INFO);
    addOperation(mulhwu_d.INFO);

    addOperation(mullw_general.INFO);
    addOperation(mullw.INFO);
    addOperation(mullw_d.INFO);    
    addOperation(mullwo.INFO);
    addOperation(mullwo_d.INFO);

    // mulli stands alone, like subfic, with no variants registered.
    addOperation(mulli.INFO);

    // Integer divide
    addOperation(divw_general.INFO);
    // divw and divwu both use the five-entry layout, mirroring mullw.
    addOperation(divw.INFO);
    addOperation(divw_d.INFO);    
    addOperation(divwo.INFO);
    addOperation(divwo_d.INFO);

    addOperation(divwu_general.INFO);
    addOperation(divwu.INFO);
    addOperation(divwu_d.INFO);    
    addOperation(divwuo.INFO);
    addOperation(divwuo_d.INFO);

    // instruction is the final addOperation call, after every family above. Any effect that
    // registration order has is decided inside ModelBuilder, so check addOperation before moving
    // this line or inserting entries after it.
    addOperation(instruction.INFO);
  }
}
