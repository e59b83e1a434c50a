/*
 * Groups the svc, hvc, smc, brk and hlt operations as alternatives of one OP named
 * ExceptionGeneration, so the model can treat any of these five as a single choice through INFO.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ExceptionGeneration extends IsaPrimitive {
  private ExceptionGeneration() {
    super();
  }

  public static final String NAME = "ExceptionGeneration";

  static {
    new ExceptionGeneration();
  }

  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
          new IsaPrimitiveInfo[] { svc.INFO, hvc.INFO, smc.INFO, brk.INFO, hlt.INFO });
}
