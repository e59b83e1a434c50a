/*
 * Collects the single-precision operations into the "rv32f" group in the same order of sections as
 * rv32d. It adds the fmv_x_w and fmv_w_x moves and ends with the nested rv32f_pseudo group.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32f extends MetaGroup {
  private static rv32f instance = null;

  public static rv32f get() {
    if (null == instance) {
      instance = new rv32f();
    }
    return instance;
  }

  private rv32f() {
    // Each get() here runs before the group exists, so a member reaching back to rv32f.get() would
    // recurse.
    super(Kind.OP, "rv32f", new MetaData[] {
        // load and store
        flw.get(), fsw.get(),
        // computational
        fadd_s.get(), fsub_s.get(), fmul_s.get(), fdiv_s.get(), fmin_s.get(), fmax_s.get(), fsqrt_s.get(),
        // sgn
        fsgnj_s.get(), fsgnjn_s.get(), fsgnjx_s.get(),
        // multiply-add
        fmadd_s.get(), fmsub_s.get(), fnmadd_s.get(), fnmsub_s.get(),
        // convert
        fcvt_w_s.get(), fcvt_wu_s.get(), fcvt_w_s2.get(), fcvt_wu_s2.get(), fcvt_s_w.get(), fcvt_s_wu.get(),
        // Float moves
        fmv_x_w.get(), fmv_w_x.get(),
        // comparisons
        feq_s.get(), flt_s.get(), fle_s.get(), fclass_s.get(),
        // pseudos
        rv32f_pseudo.get()
    });
  }
}
