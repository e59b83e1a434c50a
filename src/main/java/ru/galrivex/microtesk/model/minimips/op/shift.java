/*
 * Groups sllv, srav and srlv as alternatives under the name shift through an IsaPrimitiveInfoOr;
 * because the class is abstract with a private constructor, INFO is its only use.
 */
package ru.galrivex.microtesk.model.minimips.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class shift extends IsaPrimitive {
  public static final String NAME = "shift";

  private shift() {}

  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(
          IsaPrimitiveKind.OP,
          "shift",
          new IsaPrimitiveInfo[] {
          sllv.INFO,
          srav.INFO,
          srlv.INFO
          }
      );
}
