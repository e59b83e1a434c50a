/*
 * Collects many single-instruction decoders into one 32-bit decoder group with no fixed value
 * mask. The constructor adds each decoder's singleton through get, so building this group builds
 * every member decoder too. Most entries come in pairs: a plain decoder and an _d decoder. For the
 * rotate pairs shown, the two masks differ only in the lowest bit.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderPowerPCArithmetic extends DecoderGroup {

  private static DecoderPowerPCArithmetic instance = null;

  /**
   * Builds the group lazily on the first call, then hands back that same instance.
   */
  public static DecoderPowerPCArithmetic get() {
    if (null == instance) {
      instance = new DecoderPowerPCArithmetic();
    }
    return instance;
  }

  /**
   * Members are registered in the order of the add calls below.
   */
  private DecoderPowerPCArithmetic() {
    super(
      32 /* length */,
      true,
      null /* fixedValueMask */
    );

    add(DecoderAdd.get());
    add(DecoderAdd_d.get());
    add(DecoderAddo.get());
    add(DecoderAddo_d.get());
    add(DecoderAddi.get());
    add(DecoderAddc.get());
    add(DecoderAddc_d.get());
    add(DecoderAddco.get());
    add(DecoderAddco_d.get());
    add(DecoderAddic.get());
    add(DecoderAddic_d.get());
    add(DecoderAdde.get());
    add(DecoderAdde_d.get());
    add(DecoderAddeo.get());
    add(DecoderAddeo_d.get());
    add(DecoderAddme.get());
    add(DecoderAddme_d.get());
    add(DecoderAddmeo.get());
    add(DecoderAddmeo_d.get());
    add(DecoderAddze.get());
    add(DecoderAddze_d.get());
    add(DecoderAddzeo.get());
    add(DecoderAddzeo_d.get());
    add(DecoderAddis.get());
    add(DecoderOri.get());
    // DecoderOris fixes the top six bits to 011001 (decimal 25), then reads rs, then ra, then a
    // halfword immediate. It passes them to oris with ra ahead of rs, so the register order in the
    // operation is the reverse of the bit order in the image.
    add(DecoderOris.get());
    add(DecoderSubf.get());
    add(DecoderSubf_d.get());
    add(DecoderSubfo.get());
    add(DecoderSubfo_d.get());
    add(DecoderSubfc.get());
    add(DecoderSubfc_d.get());
    add(DecoderSubfco.get());
    add(DecoderSubfco_d.get());
    add(DecoderSubfe.get());
    add(DecoderSubfe_d.get());
    add(DecoderSubfeo.get());
    add(DecoderSubfeo_d.get());
    add(DecoderSubfme.get());
    add(DecoderSubfme_d.get());
    add(DecoderSubfmeo.get());
    add(DecoderSubfmeo_d.get());
    add(DecoderSubfze.get());
    add(DecoderSubfze_d.get());
    add(DecoderSubfzeo.get());
    add(DecoderSubfzeo_d.get());
    add(DecoderSubfic.get());
    add(DecoderNeg.get());
    add(DecoderNeg_d.get());
    add(DecoderNego.get());
    add(DecoderNego_d.get());
    add(DecoderXor.get());
    add(DecoderXor_d.get());
    add(DecoderXori.get());
    add(DecoderXoris.get());
    add(DecoderEqv.get());
    add(DecoderEqv_d.get());
    add(DecoderExtsb.get());
    add(DecoderExtsb_d.get());
    add(DecoderExtsh.get());
    add(DecoderExtsh_d.get());
    // The rotate decoders added from here delegate field reading to a shared _general decoder.
    // Their own masks require the lowest bit to be 0 for the plain form and 1 for the _d form, so
    // an image can match at most one of each pair.
    add(DecoderRlwinm.get());
    add(DecoderRlwinm_d.get());
    add(DecoderRlwnm.get());
    add(DecoderRlwnm_d.get());
    add(DecoderRlwimi.get());
    add(DecoderRlwimi_d.get());
    add(DecoderAnd.get());
    add(DecoderAnd_d.get());
    add(DecoderAndi_d.get());
    add(DecoderAndis_d.get());
    add(DecoderAndc.get());
    add(DecoderAndc_d.get());
    add(DecoderNand.get());
    add(DecoderNand_d.get());
    add(DecoderOr.get());
    add(DecoderOr_d.get());
    add(DecoderOrc.get());
    add(DecoderOrc_d.get());
    add(DecoderNor.get());
    add(DecoderNor_d.get());
    add(DecoderSlw.get());
    add(DecoderSlw_d.get());
    add(DecoderSrw.get());
    add(DecoderSrw_d.get());
    add(DecoderSrawi.get());
    add(DecoderSrawi_d.get());
    add(DecoderSraw.get());
    add(DecoderSraw_d.get());
    add(DecoderCmp.get());
    add(DecoderCmpi.get());
    add(DecoderCmpl.get());
    add(DecoderCmpli.get());
    add(DecoderMulhw.get());
    add(DecoderMulhw_d.get());
    add(DecoderMulhwu.get());
    add(DecoderMulhwu_d.get());
    add(DecoderMullw.get());
    add(DecoderMullw_d.get());
    add(DecoderMullwo.get());
    add(DecoderMullwo_d.get());
    add(DecoderMulli.get());
    add(DecoderDivw.get());
    add(DecoderDivw_d.get());
    add(DecoderDivwo.get());
    add(DecoderDivwo_d.get());
    add(DecoderDivwu.get());
    add(DecoderDivwu_d.get());
    add(DecoderDivwuo.get());
    add(DecoderDivwuo_d.get());
  }
}
