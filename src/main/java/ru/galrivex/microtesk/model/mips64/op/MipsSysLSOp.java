/*
 * Pairs the ldc2 and lwc2 descriptors in one IsaPrimitiveInfoOr of kind OP named MipsSysLSOp.
 * MipsSysOp includes this group as a nested member, and only the static INFO is used.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MipsSysLSOp extends IsaPrimitive {
  public static final String NAME = "MipsSysLSOp";

  private MipsSysLSOp() {
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "MipsSysLSOp", new IsaPrimitiveInfo[] {
    ldc2.INFO,
    lwc2.INFO
  });
}
