/*
 * Collects the INFO descriptors of daddi, daddiu and daui into the OP-kind descriptor
 * Mips64ArithmeticRRI.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips64ArithmeticRRI extends IsaPrimitive {
  private Mips64ArithmeticRRI() { }

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips64ArithmeticRRI",
    new IsaPrimitiveInfo[] {
        daddi.INFO,
        daddiu.INFO,
        daui.INFO,
    }
  );
  /**
   * NAME holds the same literal as the name given to INFO, so the two are changed together.
   */
  public static final String NAME = "Mips64ArithmeticRRI";
}
