/*
 * Gathers the lea operation variants behind one alternative-set descriptor whose only member is
 * lea_r16label's INFO. The abstract class with a private constructor is never instantiated.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class lea extends IsaPrimitive {
  private lea() {}

  public static final String NAME = "lea";

  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(
          IsaPrimitiveKind.OP,
          NAME,

          new IsaPrimitiveInfo[] {lea_r16label.INFO}
      );
}
