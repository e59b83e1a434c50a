/*
 * The class exists for its INFO, an or-rule of kind MODE over LI_IMM.INFO and LI_LABEL_ABS.INFO.
 * The private constructor allows instances only from within the class.
 */
package ru.galrivex.microtesk.model.powerpc.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class LI_ABS extends IsaPrimitive
{ public static final String NAME = "LI_ABS";
  static { new LI_ABS(); }
  /**
   * The static block above runs before this field is set, because Java initializes static members
   * in textual order.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME, LI_IMM.INFO, LI_LABEL_ABS.INFO);

  private LI_ABS() {}
}
