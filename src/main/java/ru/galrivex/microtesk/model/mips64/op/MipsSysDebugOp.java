/*
 * Pairs the deret and sdbbp descriptors in one IsaPrimitiveInfoOr of kind OP named MipsSysDebugOp.
 * MipsSysOp includes this group as a nested member, and only the static INFO is used.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MipsSysDebugOp extends IsaPrimitive {
  public static final String NAME = "MipsSysDebugOp";

  private MipsSysDebugOp() {
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "MipsSysDebugOp", new IsaPrimitiveInfo[] {
    deret.INFO,
    sdbbp.INFO
  });
}
