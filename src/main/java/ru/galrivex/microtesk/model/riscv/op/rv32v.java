/*
 * Collects the vector operations listed below, from vadd to vamomax, into one OP-kind
 * IsaPrimitiveInfoOr named rv32v. Each alternative is that operation's own INFO descriptor.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class rv32v extends IsaPrimitive {
  public static final String NAME = "rv32v";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    // Constructs a single discarded instance during class initialization, before INFO is assigned.
    // Because the constructor is private, only this class can create instances, and this line is
    // the only place that does.
    new rv32v();
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "rv32v", new IsaPrimitiveInfo[] {vadd.INFO, vsub.INFO, vsl.INFO,
        vsr.INFO, vand.INFO, vor.INFO, vxor.INFO, vseq.INFO, vsne.INFO, vslt.INFO, vsge.INFO,
        vclip.INFO, vcvt.INFO, vmpop.INFO, vmfirst.INFO, vextract.INFO, vinsert.INFO, vmerge.INFO,
        vselect.INFO, vslide.INFO, vdiv.INFO, vrem.INFO, vmul.INFO, vmulh.INFO, vmin.INFO,
        vmax.INFO, vsgnj.INFO, vsgnjn.INFO, vsgnjx.INFO, vsqrt.INFO, vclass.INFO, vpopc.INFO,
        vaddi.INFO, vsli.INFO, vsri.INFO, vandi.INFO, vori.INFO, vxori.INFO, vclipi.INFO,
        vmadd.INFO, vmsub.INFO, vnmadd.INFO, vnmsub.INFO, vld.INFO, vlds.INFO, vldx.INFO, vst.INFO,
        vsts.INFO, vstx.INFO, vamoswap.INFO, vamoadd.INFO, vamoand.INFO, vamoor.INFO,
        vamoxor.INFO, vamomin.INFO, vamomax.INFO});
  }

  private rv32v() {}
}
