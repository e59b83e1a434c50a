/*
 * An operand mode for 8-bit relative targets, defined only as a choice: `INFO` is an or-descriptor
 * over `REL8_LABEL.INFO` and `IMM8.INFO`, and the class holds no state.
 */
package ru.galrivex.microtesk.model.x86gnu.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class REL8 extends IsaPrimitive
{
  public final static String NAME = "REL8";
  
  public final static IsaPrimitiveInfoOr INFO;

  static
  {
    new REL8();
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME, new IsaPrimitiveInfo[] {REL8_LABEL.INFO, IMM8.INFO});
  }

  private REL8() {}
}
