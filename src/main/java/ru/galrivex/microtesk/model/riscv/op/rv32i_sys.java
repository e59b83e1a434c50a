/*
 * Defines the rv32i_sys alternative set, an OP-kind IsaPrimitiveInfoOr whose two choices are the
 * rv32i_system and rv32i_pseudo_system descriptors. It is built once during class initialization.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class rv32i_sys extends IsaPrimitive {
  public static final String NAME = "rv32i_sys";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new rv32i_sys();
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "rv32i_sys", new IsaPrimitiveInfo[] {rv32i_system.INFO,
        rv32i_pseudo_system.INFO});
  }

  private rv32i_sys() {}
}
