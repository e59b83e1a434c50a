/*
 * Groups two branch-offset forms as alternatives of one mode: the address-difference form
 * C_BRANCH_LABEL_M2 and the form C_BRANCH_IMM. The private constructor keeps other code from
 * instantiating it.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * MODE 'C_BRANCH_OFFSET_M2'
 */

public class C_BRANCH_OFFSET_M2 extends IsaPrimitive
{
  public static final String NAME = "C_BRANCH_OFFSET_M2";

  static
  {
    new C_BRANCH_OFFSET_M2();
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr
  (
    IsaPrimitiveKind.MODE,
    "C_BRANCH_OFFSET_M2",

    new IsaPrimitiveInfo[] {
      C_BRANCH_LABEL_M2.INFO,
      C_BRANCH_IMM.INFO
    }
  );

  private C_BRANCH_OFFSET_M2() {}
}
