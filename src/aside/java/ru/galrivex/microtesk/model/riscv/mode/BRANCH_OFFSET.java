/*
 * Declares a branch offset mode as an OR over two alternatives, BRANCH_LABEL and BRANCH_IMM, so
 * either may fill the operand; the class carries only this INFO.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class BRANCH_OFFSET extends IsaPrimitive {
  public final static String NAME = "BRANCH_OFFSET";

  private BRANCH_OFFSET() {}

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.MODE,
      NAME,
      new IsaPrimitiveInfo[] {
      BRANCH_LABEL.INFO,
      BRANCH_IMM.INFO});
}
