/*
 * Offers two jump-address forms as alternatives of one mode: C_JUMP_LABEL, which subtracts current
 * from target, and C_JUMP_IMM, which takes an 11-bit immediate. Both fill the c_jump_imm11
 * temporary in init.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * MODE 'C_JUMP_ADDR'
 */

public class C_JUMP_ADDR extends IsaPrimitive
{
  public static final String NAME = "C_JUMP_ADDR";

  static
  {
    new C_JUMP_ADDR();
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr
  (
    IsaPrimitiveKind.MODE,
    "C_JUMP_ADDR",

    new IsaPrimitiveInfo[] {
      C_JUMP_LABEL.INFO,
      C_JUMP_IMM.INFO
    }
  );

  private C_JUMP_ADDR() {}
}
