/*
 * Defines a MetaGroup of kind OP named "rv64d", built once by get(). Its six members run from
 * fcvt_l_d to fmv_d_x.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv64d extends MetaGroup {
  private static rv64d instance = null;

  public static rv64d get() {
    if (null == instance)
      instance = new rv64d();
    return instance;
  }

  private rv64d() {
    super(MetaGroup.Kind.OP, "rv64d",
          fcvt_l_d.get(),
          fcvt_lu_d.get(),
          fcvt_d_l.get(),
          fcvt_d_lu.get(),
          fmv_x_d.get(),
          fmv_d_x.get()
    );
  }  
}
