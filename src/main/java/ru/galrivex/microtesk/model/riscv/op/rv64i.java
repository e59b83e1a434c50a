/*
 * Bundles lwu, ld, sd and the addiw through sraw operations into one OP-kind IsaPrimitiveInfoOr
 * named rv64i. Each alternative is that operation's INFO, read once when this class initializes.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class rv64i extends IsaPrimitive {
  public static final String NAME = "rv64i";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new rv64i();
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "rv64i", new IsaPrimitiveInfo[] {lwu.INFO, ld.INFO, sd.INFO,
        addiw.INFO, slliw.INFO, srliw.INFO, sraiw.INFO, addw.INFO, subw.INFO, sllw.INFO,
        srlw.INFO, sraw.INFO});
  }

  private rv64i() {}
}
