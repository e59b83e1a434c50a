/*
 * Declares a branch offset mode that accepts either of two alternatives, grouped in one OR
 * description. One is the label form built from target and current addresses, the other is the
 * plain 12-bit immediate form.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class BRANCH_OFFSET extends IsaPrimitive {
  public static final String NAME = "BRANCH_OFFSET";

  static {
    new BRANCH_OFFSET();
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.MODE, "BRANCH_OFFSET",
      new IsaPrimitiveInfo[] {
          BRANCH_LABEL.INFO,
          BRANCH_IMM.INFO,
        }
    );

  private BRANCH_OFFSET() {}
}
