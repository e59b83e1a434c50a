package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;

public abstract class MipsSysDebugOp extends IsaPrimitive {
  public static final String NAME = "MipsSysDebugOp";

  private MipsSysDebugOp() {
  }

  /**
   * Only deret and sdbbp belong to this group. MipsSysOp includes the group as one of its
   * alternatives.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "MipsSysDebugOp", new IsaPrimitiveInfo[] {
    deret.INFO,
    sdbbp.INFO
  });
}
