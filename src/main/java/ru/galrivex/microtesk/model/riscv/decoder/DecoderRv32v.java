/*
 * Collects the vector instruction decoders into one group for 32-bit images, built once and handed
 * out through get(). The private constructor passes the group settings to DecoderGroup and then
 * registers each member decoder, taken from its own get(), in a fixed order: register forms, then
 * immediate forms, then multiply-add, load/store and AMO members. Callers cannot construct it
 * directly; the first get() call does the building.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv32v extends DecoderGroup {
  /**
   * Holds the single shared group; it stays null until the first get() call creates it.
   */
  private static DecoderRv32v instance = null;

  /**
   * Returns the one shared group, creating it on the first call, so every caller sees the same
   * member list.
   */
  public static DecoderRv32v get() {
    if (null == instance) {
      instance = new DecoderRv32v();
    }
    return instance;
  }

  /**
   * Unmasked 32-bit group with 56 vector members.
   */
  private DecoderRv32v() {
    // Passes 32 as the image width; the other two settings are fixed at true and null for this
    // group.
    super(32,true,null);
    add(DecoderVsetvli.get());
    add(DecoderVadd.get());
    add(DecoderVsub.get());
    add(DecoderVsl.get());
    add(DecoderVsr.get());
    add(DecoderVand.get());
    add(DecoderVor.get());
    add(DecoderVxor.get());
    add(DecoderVseq.get());
    add(DecoderVsne.get());
    add(DecoderVslt.get());
    add(DecoderVsge.get());
    add(DecoderVclip.get());
    add(DecoderVcvt.get());
    add(DecoderVmpop.get());
    add(DecoderVmfirst.get());
    add(DecoderVextract.get());
    add(DecoderVinsert.get());
    add(DecoderVmerge.get());
    add(DecoderVselect.get());
    add(DecoderVslide.get());
    add(DecoderVdiv.get());
    add(DecoderVrem.get());
    add(DecoderVmul.get());
    add(DecoderVmulh.get());
    add(DecoderVmin.get());
    add(DecoderVmax.get());
    add(DecoderVsgnj.get());
    add(DecoderVsgnjn.get());
    add(DecoderVsgnjx.get());
    add(DecoderVsqrt.get());
    add(DecoderVclass.get());
    add(DecoderVpopc.get());
    // Immediate forms follow all the register forms. After them come the multiply-add, load/store
    // and AMO members.
    add(DecoderVaddi.get());
    add(DecoderVsli.get());
    add(DecoderVsri.get());
    add(DecoderVandi.get());
    add(DecoderVori.get());
    add(DecoderVxori.get());
    add(DecoderVclipi.get());
    add(DecoderVmadd.get());
    add(DecoderVmsub.get());
    add(DecoderVnmadd.get());
    add(DecoderVnmsub.get());
    add(DecoderVld.get());
    add(DecoderVlw.get());
    add(DecoderVlds.get());
    add(DecoderVldx.get());
    add(DecoderVst.get());
    add(DecoderVsw.get());
    add(DecoderVsts.get());
    add(DecoderVstx.get());
    add(DecoderVamoswap.get());
    add(DecoderVamoadd.get());
    add(DecoderVamoand.get());
    add(DecoderVamoor.get());
    add(DecoderVamoxor.get());
    add(DecoderVamomin.get());
    add(DecoderVamomax.get());
  }
}
