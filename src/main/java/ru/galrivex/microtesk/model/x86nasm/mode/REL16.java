/*
 * Defines the REL16 mode as a choice between a label-based 16-bit operand and a plain 16-bit
 * immediate, built in the static initializer and exposed through INFO.
 */
package ru.galrivex.microtesk.model.x86nasm.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class REL16 extends IsaPrimitive
{
  // Primitive Info

  public final static String NAME = "REL16";

  public final static IsaPrimitiveInfoOr INFO;

  static
  {
    new REL16();

    INFO = new IsaPrimitiveInfoOr
    (
      IsaPrimitiveKind.MODE,
      NAME,
      new IsaPrimitiveInfo[]
      {
        REL16_LABEL.INFO,
        IMM16.INFO
      }
    );
  }

  // Constructor

  private REL16()
  {
  }
}
