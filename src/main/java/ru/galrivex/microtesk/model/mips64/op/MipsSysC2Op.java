/*
 * Collects eight descriptors, dmfc2 through mtc22, into one IsaPrimitiveInfoOr of kind OP named
 * MipsSysC2Op. MipsSysOp nests this group among its own members, and the private constructor
 * leaves INFO as the class's only use.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MipsSysC2Op extends IsaPrimitive {
  public static final String NAME = "MipsSysC2Op";

  private MipsSysC2Op() {
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "MipsSysC2Op", new IsaPrimitiveInfo[] {
    dmfc2.INFO,
    dmfc22.INFO,
    dmtc2.INFO,
    dmtc22.INFO,
    mfc2.INFO,
    mfc22.INFO,
    mtc2.INFO,
    mtc22.INFO
  });
}
