/*
 * Gathers the vector operations into the single flat "rv32v" group. It covers arithmetic, logic,
 * shift, compare and element-movement operations, their immediate forms, multiply-add, plain,
 * strided and indexed loads and stores, and vector AMOs.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32v extends MetaGroup {
  private static rv32v instance = null;

  public static rv32v get() {
    if (null == instance) {
      instance = new rv32v();
    }
    return instance;
  }

  private rv32v() {
    // Elements are fetched in array order; if one constructor throws, instance stays null and the
    // next get() tries again.
    super(Kind.OP, "rv32v", new MetaData[]{
    vadd.get(), vsub.get(), vsl.get(), vsr.get(), vand.get(), vor.get(), vxor.get(), vseq.get(), vsne.get(), vslt.get(), vsge.get(), vclip.get(), vcvt.get(), vmpop.get(), vmfirst.get(), vextract.get(), vinsert.get(), vmerge.get(), vselect.get(), vslide.get(), vdiv.get(), vrem.get(), vmul.get(), vmulh.get(), vmin.get(), vmax.get(), vsgnj.get(), vsgnjn.get(), vsgnjx.get(), vsqrt.get(), vclass.get(), vpopc.get(), vaddi.get(), vsli.get(), vsri.get(), vandi.get(), vori.get(), vxori.get(), vclipi.get(), vmadd.get(), vmsub.get(), vnmadd.get(), vnmsub.get(), vld.get(), vlds.get(), vldx.get(), vst.get(), vsts.get(), vstx.get(), vamoswap.get(), vamoadd.get(), vamoand.get(), vamoor.get(), vamoxor.get(), vamomin.get(), vamomax.get(),
    });
  }
}
