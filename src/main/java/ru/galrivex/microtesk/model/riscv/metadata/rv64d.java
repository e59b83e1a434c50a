/*
 * Holds the double-precision conversions to and from 64-bit integers, plus the fmv_x_d and fmv_d_x
 * moves, in the "rv64d" group. The two moves are listed after the six conversions.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

// Convert
public final class rv64d extends MetaGroup {
  private static rv64d instance = null;

  public static rv64d get() {
    if (null == instance) {
      instance = new rv64d();
    }
    return instance;
  }

  private rv64d() {
    super(Kind.OP, "rv64d", new MetaData[] {
        fcvt_l_d.get(), fcvt_lu_d.get(), fcvt_l_d2.get(), fcvt_lu_d2.get(), fcvt_d_l.get(), fcvt_d_lu.get(),
        fmv_x_d.get(), fmv_d_x.get()
    });
  }
}
