/*
 * Collects push_rseg, push_r16 and push_m16 into one OP alternative under the name "push"; because
 * of the private constructor the class serves only as the holder of INFO.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class push extends IsaPrimitive {
  private push() {}

  public final static String NAME = "push";

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP,
    NAME,
    new IsaPrimitiveInfo[] {
      push_rseg.INFO,
      push_r16.INFO,
      push_m16.INFO
    }
  );
}
