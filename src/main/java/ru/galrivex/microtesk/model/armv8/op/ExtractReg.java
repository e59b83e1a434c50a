/*
 * Defines ExtractReg as an OR primitive of kind OP whose alternatives are the infos of `extr` and
 * `extr_32`; the class holds no state and its constructor is private.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ExtractReg extends IsaPrimitive {
  public static final String NAME = "ExtractReg";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new ExtractReg();
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "ExtractReg", new IsaPrimitiveInfo[] { extr.INFO, extr_32.INFO });
  }

  private ExtractReg() {
  }
}
