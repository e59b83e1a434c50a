/*
 * Builds one shared MetaGroup of kind OP named "rv32d". Its members are the operation metadata
 * singletons listed in the constructor, and the nested rv32d_pseudo group comes last. The group is
 * created lazily on the first call to get(), and that call in turn calls get() on every listed
 * member, so each of them is built then as well.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32d extends MetaGroup {
  private static rv32d instance = null;

  public static rv32d get() {
    if (null == instance)
      instance = new rv32d();
    return instance;
  }

  private rv32d() {
    super(MetaGroup.Kind.OP, "rv32d",
          fld.get(),
          fsd.get(),
          fadd_d.get(),
          fsub_d.get(),
          fmul_d.get(),
          fdiv_d.get(),
          fmin_d.get(),
          fmax_d.get(),
          fsqrt_d.get(),
          fsgnj_d.get(),
          fsgnjn_d.get(),
          fsgnjx_d.get(),
          fmadd_d.get(),
          fmsub_d.get(),
          fnmadd_d.get(),
          fnmsub_d.get(),
          fcvt_w_d.get(),
          fcvt_wu_d.get(),
          fcvt_d_w.get(),
          fcvt_d_wu.get(),
          fcvt_s_d.get(),
          fcvt_d_s.get(),
          feq_d.get(),
          flt_d.get(),
          fle_d.get(),
          fclass_d.get(),
          rv32d_pseudo.get()
    );
  }  
}
