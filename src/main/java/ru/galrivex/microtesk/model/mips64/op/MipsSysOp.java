/*
 * Combines five nested groups and eight single operation descriptors into one IsaPrimitiveInfoOr
 * of kind OP named MipsSysOp.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MipsSysOp extends IsaPrimitive {
  public static final String NAME = "MipsSysOp";

  private MipsSysOp() {
  }

  /**
   * Reading each listed INFO runs that class's static initialization first, so nested groups such
   * as MipsSysC0Op are complete before this array is built.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "MipsSysOp", new IsaPrimitiveInfo[] {
    MipsSysTrapOp.INFO,
    MipsSysDebugOp.INFO,
    MipsSysC0Op.INFO,
    MipsSysC2Op.INFO,
    MipsSysLSOp.INFO,
    cache.INFO,
    mfhi.INFO,
    mflo.INFO,
    mthi.INFO,
    mtlo.INFO,
    tlbwi.INFO,
    wait.INFO,
    ehb.INFO
  });
}
