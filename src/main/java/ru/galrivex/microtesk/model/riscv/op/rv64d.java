/*
 * Groups fcvt_l_d, fcvt_lu_d, their 2-suffixed variants, fcvt_d_l, fcvt_d_lu, fmv_x_d and fmv_d_x
 * into one OP-kind IsaPrimitiveInfoOr named rv64d. It is built once at class initialization from
 * each operation's INFO.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class rv64d extends IsaPrimitive {
  public static final String NAME = "rv64d";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new rv64d();
    INFO = new IsaPrimitiveInfoOr(
        IsaPrimitiveKind.OP,
        "rv64d",
        new IsaPrimitiveInfo[] {fcvt_l_d.INFO, fcvt_lu_d.INFO, fcvt_l_d2.INFO, fcvt_lu_d2.INFO,
            fcvt_d_l.INFO, fcvt_d_lu.INFO, fmv_x_d.INFO, fmv_d_x.INFO});
  }

  private rv64d() {}
}
