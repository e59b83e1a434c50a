/*
 * Groups fcvt_l_s, fcvt_lu_s, their 2-suffixed variants, fcvt_s_l and fcvt_s_lu into one OP-kind
 * IsaPrimitiveInfoOr named rv64f. Its alternatives are each operation's own INFO descriptor.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class rv64f extends IsaPrimitive {
  public static final String NAME = "rv64f";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new rv64f();
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "rv64f", new IsaPrimitiveInfo[] {fcvt_l_s.INFO, fcvt_lu_s.INFO,
        fcvt_l_s2.INFO, fcvt_lu_s2.INFO, fcvt_s_l.INFO, fcvt_s_lu.INFO});
  }

  private rv64f() {}
}
