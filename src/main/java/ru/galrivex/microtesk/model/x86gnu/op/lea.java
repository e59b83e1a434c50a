/*
 * Groups lea variants under one name. INFO is an alternative-set info whose only choice is
 * lea_r16label.INFO, and the private constructor keeps construction inside this class.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;



public class lea extends IsaPrimitive
{
  public static final String NAME = "lea";

  // An instance is created once when the class is loaded.
  static
  {
    new lea();
  }

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr
  (
    IsaPrimitiveKind.OP,
    NAME,
    new IsaPrimitiveInfo[]
    {
      lea_r16label.INFO
    }
  );

  private lea() {}
}
