/*
 * Groups sll, sra and srl as alternatives under the name shifti through an IsaPrimitiveInfoOr;
 * because the class is abstract with a private constructor, INFO is its only use.
 */
package ru.galrivex.microtesk.model.minimips.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class shifti extends IsaPrimitive
{
  public static final String NAME = "shifti";

  private shifti() {}

  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(
          IsaPrimitiveKind.OP,
          "shifti",
          new IsaPrimitiveInfo[] {
          sll.INFO,
          sra.INFO,
          srl.INFO
          }
  );
}
