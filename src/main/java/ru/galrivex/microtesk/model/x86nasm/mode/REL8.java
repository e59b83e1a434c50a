/*
 * Defines the REL8 mode as a choice between a label-based 8-bit offset and a plain 8-bit
 * immediate, built in the static initializer and exposed through INFO.
 */
package ru.galrivex.microtesk.model.x86nasm.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class REL8 extends IsaPrimitive
{
  // Primitive Info

  public final static String NAME = "REL8";

  public final static IsaPrimitiveInfoOr INFO;

  static
  {
    new REL8();

    INFO = new IsaPrimitiveInfoOr
    (
      IsaPrimitiveKind.MODE,
      NAME,
      new IsaPrimitiveInfo[]
      {
        REL8_LABEL.INFO,
        IMM8.INFO
      }
    );
  }

  // Constructor

  private REL8()
  {
  }
}
