/*
 * Groups mulw, divw, divuw, remw and remuw into one OP-kind IsaPrimitiveInfoOr named rv64m. It is
 * built once at class initialization from each operation's own INFO descriptor.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class rv64m extends IsaPrimitive {
  public static final String NAME = "rv64m";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new rv64m();
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "rv64m", new IsaPrimitiveInfo[] {mulw.INFO, divw.INFO, divuw.INFO,
        remw.INFO, remuw.INFO});
  }

  private rv64m() {}
}
