/*
 * Defines the MetaGroup of kind OP named "rv32f", with members from flw through fclass_s and the
 * nested rv32f_pseudo group last.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32f extends MetaGroup {
  private static rv32f instance = null;

  /**
   * Only the null check decides whether to build, so the first caller pays for constructing this
   * group and every member singleton reached through the get() calls below; later calls return
   * that same object.
   */
  public static rv32f get() {
    if (null == instance)
      instance = new rv32f();
    return instance;
  }

  private rv32f() {
    super(MetaGroup.Kind.OP, "rv32f",
          flw.get(),
          fsw.get(),
          fadd_s.get(),
          fsub_s.get(),
          fmul_s.get(),
          fdiv_s.get(),
          fmin_s.get(),
          fmax_s.get(),
          fsqrt_s.get(),
          fsgnj_s.get(),
          fsgnjn_s.get(),
          fsgnjx_s.get(),
          fmadd_s.get(),
          fmsub_s.get(),
          fnmadd_s.get(),
          fnmsub_s.get(),
          fcvt_w_s.get(),
          fcvt_wu_s.get(),
          fcvt_s_w.get(),
          fcvt_s_wu.get(),
          fmv_x_w.get(),
          fmv_w_x.get(),
          feq_s.get(),
          flt_s.get(),
          fle_s.get(),
          fclass_s.get(),
          rv32f_pseudo.get()
    );
  }  
}
