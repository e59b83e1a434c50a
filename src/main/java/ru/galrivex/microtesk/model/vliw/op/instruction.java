/*
 * Defines the alternative set named instruction as an OR-descriptor whose only option is the INFO
 * of vliw, so selecting an instruction at this level always yields that one primitive.
 */
package ru.galrivex.microtesk.model.vliw.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class instruction
extends IsaPrimitive
{
  public static final String NAME = "instruction";
  public static final IsaPrimitiveInfoOr INFO;

  private instruction(){};

  static
  {
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] {
        ru.galrivex.microtesk.model.vliw.op.vliw.INFO
      }); // ru.galrivex.microtesk.model.vliw.op.instruction
  }
}
