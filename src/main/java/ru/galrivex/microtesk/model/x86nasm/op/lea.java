/*
 * Groups the lea variants under one OP-kind alternative named "lea", whose only choice is
 * lea_r16label.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class lea extends IsaPrimitive {
  public final static IsaPrimitiveInfoOr INFO;
  public final static String NAME = "lea";

  private lea() {
  }

  static {
    new lea();
    // INFO is final and is assigned only here, with a one-element array of alternatives.
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[]{lea_r16label.INFO});
  }
}
