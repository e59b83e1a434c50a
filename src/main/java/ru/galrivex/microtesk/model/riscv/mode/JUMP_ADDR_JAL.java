/*
 * Defines an OR-mode that accepts either of two jump operand forms, a label resolved as an offset
 * from the current address or a raw 20-bit immediate. The instance has no state of its own.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class JUMP_ADDR_JAL extends IsaPrimitive {
  static public final String NAME = "JUMP_ADDR_JAL";

  static public final IsaPrimitiveInfoOr INFO;

  static {
    new JUMP_ADDR_JAL();
    // The order of the array gives the alternatives `JUMP_LABEL_JAL` first and `JUMP_IMM` second.
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME, new IsaPrimitiveInfo[]
         {JUMP_LABEL_JAL.INFO, JUMP_IMM.INFO});
  }

  private JUMP_ADDR_JAL() { }
}
