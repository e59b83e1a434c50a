/*
 * Collects the double-precision operations into the "rv32d" group, from fld and fsd through
 * conversions and comparisons. It nests the rv32d_pseudo group as its last member rather than
 * listing those operations directly.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32d extends MetaGroup {
  private static rv32d instance = null;

  public static rv32d get() {
    if (null == instance) {
      instance = new rv32d();
    }
    return instance;
  }

  private rv32d() {
    // A member whose construction called back into rv32d.get() would recurse, since instance is
    // set only after this constructor returns.
    super(Kind.OP, "rv32d", new MetaData[] {
        // load and store
        fld.get(), fsd.get(),
        // computational
        fadd_d.get(), fsub_d.get(), fmul_d.get(), fdiv_d.get(), fmin_d.get(), fmax_d.get(), fsqrt_d.get(),
        // sgn
        fsgnj_d.get(), fsgnjn_d.get(), fsgnjx_d.get(),
        // multiply-add
        fmadd_d.get(), fmsub_d.get(), fnmadd_d.get(), fnmsub_d.get(),
        // convert
        fcvt_w_d.get(), fcvt_w_d2.get(), fcvt_wu_d.get(), fcvt_wu_d2.get(), fcvt_d_w.get(), fcvt_d_wu.get(), fcvt_s_d.get(), fcvt_d_s.get(),
        // comparisons
        feq_d.get(), flt_d.get(), fle_d.get(), fclass_d.get(),
        // pseudos
        rv32d_pseudo.get()
    });
  }
}
