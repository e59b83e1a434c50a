/*
 * Joins BRANCH_LABEL_IMM32 and BRANCH__IMM32, in that order, as the alternatives of one Or-kind
 * mode descriptor. The private constructor blocks outside instantiation.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/*
Choice: BRANCH_IMM32
  1. BRANCH_LABEL_IMM32
  2. BRANCH__IMM32 */

public class BRANCH_IMM32 extends IsaPrimitive {
  public static final String NAME = "BRANCH_IMM32";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new BRANCH_IMM32();
    // Reading each alternative's INFO initializes that class first, so both descriptors exist when
    // the array is built.
    INFO = new IsaPrimitiveInfoOr (IsaPrimitiveKind.MODE, NAME,
      new IsaPrimitiveInfo[] {BRANCH_LABEL_IMM32.INFO,
      BRANCH__IMM32.INFO});
  }

  private BRANCH_IMM32() {
    // This constructor is inaccessible.
  }

}
