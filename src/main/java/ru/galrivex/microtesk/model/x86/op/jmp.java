/*
 * Groups four jmp encodings under the name jmp. The class cannot be instantiated; only its INFO
 * alternative list is used.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class jmp extends IsaPrimitive
{
  public static final String NAME = "jmp";

  private jmp()
  {}

  /**
   * An OR descriptor whose alternatives are the INFO objects of the register, memory, long and
   * short variants.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr
  (
    IsaPrimitiveKind.OP,
    "jmp",
    new IsaPrimitiveInfo[]
    {
      jmp_r16.INFO,
      jmp_m16.INFO,
      jmp_long.INFO,
      jmp_short.INFO
    }
  );
}
