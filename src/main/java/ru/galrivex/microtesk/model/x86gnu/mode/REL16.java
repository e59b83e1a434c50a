/*
 * An operand mode for 16-bit relative targets, defined only as a choice: `INFO` is an
 * or-descriptor over `REL16_LABEL.INFO` and `IMM16.INFO`, and the class holds no state.
 */
package ru.galrivex.microtesk.model.x86gnu.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class REL16 extends IsaPrimitive
{
  public final static String NAME = "REL16";
  
  public final static IsaPrimitiveInfoOr INFO;

  static
  {
    new REL16();
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME, new IsaPrimitiveInfo[] {REL16_LABEL.INFO, IMM16.INFO});
  }

  private REL16() {}
}
