/*
 * Exposes the eret operation as the only alternative of ExceptionReturnOp, so this group's INFO
 * lists a single choice, and adding another return form means extending that array.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ExceptionReturnOp extends IsaPrimitive {
  private ExceptionReturnOp() {
    super();
  }

  public static final String NAME = "ExceptionReturnOp";

  static {
    new ExceptionReturnOp();
  }

  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
          new IsaPrimitiveInfo[] { eret.INFO });
}
