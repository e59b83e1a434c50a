/*
 * The class exists for its INFO, an or-rule of kind MODE over LI_ABS.INFO and LI_REL.INFO, which
 * nests LI_ABS's own alternatives one level down.
 */
package ru.galrivex.microtesk.model.powerpc.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class LI_GENERAL extends IsaPrimitive
{ public static final String NAME = "LI_GENERAL";
  static { new LI_GENERAL(); }
  /**
   * The static block above runs before this field is set, and reading LI_ABS.INFO here first
   * initializes LI_ABS.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME, LI_ABS.INFO, LI_REL.INFO);

  private LI_GENERAL() {}
}
