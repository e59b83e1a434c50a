/*
 * Gathers the add, subtract, logical, rotate, shift, compare, multiply and divide operations into
 * one operation group, together with their _d and o-suffixed forms. Its only instance is built on
 * the first get() call. That call runs get() on every member, so the first request also creates
 * each member operation's singleton. PowerPCAluOp holds this group as its sole member.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * The {@link PowerPCArithmetic} class implements the {@code PowerPCArithmetic} meta data.
 * 
 */

public final class PowerPCArithmetic extends MetaGroup {
  /**
   * Stays null until the first get() call. After that, every call returns this same object.
   */
  private static PowerPCArithmetic instance = null;

  /**
   * Builds the group on the first call and returns the cached instance on later calls.
   */
  public static PowerPCArithmetic get() {
    if (null == instance) {
      instance = new PowerPCArithmetic();
    }
    return instance;
  }

  /**
   * The member array is built eagerly, so each listed operation's own get() runs inside this
   * constructor. The register forms and the immediate forms, such as addi, ori and cmpwi, are
   * listed side by side. A lookup in this one group therefore reaches both kinds. Kind.OP is the
   * same kind passed by every group in this package.
   */
  private PowerPCArithmetic() {
    super(Kind.OP, "PowerPCArithmetic",
        new MetaData[] {add.get(), add_d.get(), addo.get(), addo_d.get(), addi.get(), subi.get(),
            li.get(), addc.get(), addc_d.get(), addco.get(), addco_d.get(), addic.get(),
            addic_d.get(), adde.get(), adde_d.get(), addeo.get(), addeo_d.get(), addme.get(),
            addme_d.get(), addmeo.get(), addmeo_d.get(), addze.get(), addze_d.get(), addzeo.get(),
            addzeo_d.get(), subic.get(), subic_d.get(), addis.get(), subis.get(), lis.get(),
            ori.get(), oris.get(), subf.get(), subf_d.get(), subfo.get(), subfo_d.get(), sub.get(),
            sub_d.get(), subo.get(), subo_d.get(), subfc.get(), subfc_d.get(), subfco.get(),
            subfco_d.get(), subc.get(), subc_d.get(), subco.get(), subco_d.get(), subfe.get(),
            subfe_d.get(), subfeo.get(), subfeo_d.get(), subfme.get(), subfme_d.get(),
            subfmeo.get(), subfmeo_d.get(), subfze.get(), subfze_d.get(), subfzeo.get(),
            subfzeo_d.get(), subfic.get(), neg.get(), neg_d.get(), nego.get(), nego_d.get(),
            xor.get(), xor_d.get(), xori.get(), xoris.get(), eqv.get(), eqv_d.get(), extsb.get(),
            extsb_d.get(), extsh.get(), extsh_d.get(), rlwinm.get(), rlwinm_d.get(), slwi.get(),
            slwi_d.get(), srwi.get(), srwi_d.get(), extlwi.get(), extlwi_d.get(), extrwi.get(),
            extrwi_d.get(), rotlwi.get(), rotlwi_d.get(), rotrwi.get(), rotrwi_d.get(),
            clrlwi.get(), clrlwi_d.get(), clrrwi.get(), clrrwi_d.get(), clrlslwi.get(),
            clrlslwi_d.get(), rlwnm.get(), rlwnm_d.get(), rotlw.get(), rotlw_d.get(), rlwimi.get(),
            rlwimi_d.get(), inslwi.get(), inslwi_d.get(), insrwi.get(), insrwi_d.get(), and.get(),
            and_d.get(), andi_d.get(), andis_d.get(), andc.get(), andc_d.get(), nand.get(),
            nand_d.get(), or.get(), or_d.get(), orc.get(), orc_d.get(), mr.get(), mr_d.get(),
            nor.get(), nor_d.get(), not.get(), not_d.get(), slw.get(), slw_d.get(), srw.get(),
            srw_d.get(), srawi.get(), srawi_d.get(), sraw.get(), sraw_d.get(), cmp.get(),
            cmpw.get(), cmpi.get(), cmpwi.get(), cmpl.get(), cmplw.get(), cmpli.get(),
            cmplwi.get(), mulhw.get(), mulhw_d.get(), mulhwu.get(), mulhwu_d.get(), mullw.get(),
            mullw_d.get(), mullwo.get(), mullwo_d.get(), mulli.get(), divw.get(), divw_d.get(),
            divwo.get(), divwo_d.get(), divwu.get(), divwu_d.get(), divwuo.get(), divwuo_d.get()});
  }
}
