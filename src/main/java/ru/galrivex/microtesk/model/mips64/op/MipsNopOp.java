/*
 * Combines the nop and ssnop descriptors into one IsaPrimitiveInfoOr of kind OP named MipsNopOp.
 * The class cannot be instantiated from outside and holds only this static INFO.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MipsNopOp extends IsaPrimitive {
  public static final String NAME = "MipsNopOp";

  private MipsNopOp() {
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "MipsNopOp", new IsaPrimitiveInfo[] {
    nop.INFO,
    ssnop.INFO
  });
}
