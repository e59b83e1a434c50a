/*
 * Collects pop_r16, pop_rseg and pop_m16 into one OP alternative under the name "pop"; the private
 * constructor keeps the class from being instantiated, so only INFO is used.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class pop extends IsaPrimitive {
  private pop() {}

  public final static String NAME = "pop";

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP,
    NAME,
    new IsaPrimitiveInfo[] {
      pop_r16.INFO,
      pop_rseg.INFO,
      pop_m16.INFO
    }
  );
}
