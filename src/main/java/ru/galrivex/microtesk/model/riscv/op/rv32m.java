/*
 * Bundles the eight operations mul, mulh, mulhsu, mulhu, div, divu, rem and remu as one OP-kind
 * IsaPrimitiveInfoOr named rv32m. Its alternatives are each operation's own INFO descriptor, read
 * when this class initializes.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class rv32m extends IsaPrimitive {
  public static final String NAME = "rv32m";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new rv32m();
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "rv32m", new IsaPrimitiveInfo[] {mul.INFO, mulh.INFO, mulhsu.INFO,
        mulhu.INFO, div.INFO, divu.INFO, rem.INFO, remu.INFO});
  }

  private rv32m() {}
}
