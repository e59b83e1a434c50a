/*
 * Groups mult and multu as alternatives under the name multiply through an IsaPrimitiveInfoOr;
 * because the class is abstract with a private constructor, INFO is its only use.
 */
package ru.galrivex.microtesk.model.minimips.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class multiply extends IsaPrimitive {
  public static final String NAME = "multiply";

  private multiply() {}

  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(
          IsaPrimitiveKind.OP,
          "multiply",
          new IsaPrimitiveInfo[] {
          mult.INFO,
          multu.INFO
          }
      );
}
