/*
 * Declares a branch offset mode as an OR over two alternatives, BRANCH_LABEL_M2 and BRANCH_IMM, so
 * either may fill the operand; the class carries only this INFO.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class BRANCH_OFFSET_M2 extends IsaPrimitive {
  public final static String NAME = "BRANCH_OFFSET_M2";

  private BRANCH_OFFSET_M2() {}

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.MODE,
      NAME,
      new IsaPrimitiveInfo[] {
      BRANCH_LABEL_M2.INFO,
      BRANCH_IMM.INFO});
}
