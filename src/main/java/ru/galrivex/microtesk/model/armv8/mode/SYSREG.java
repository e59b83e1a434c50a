/*
 * Gathers the four register groups REGS_5_5, REGS_5_6, REGS_5_7 and REGS_8_1 into one MODE-kind
 * IsaPrimitiveInfoOr named SYSREG.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class SYSREG extends IsaPrimitive {
  public static final String NAME = "SYSREG";

  static {
    // The instance is built before INFO and is not kept.
    new SYSREG();
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME,
      new IsaPrimitiveInfo[] {
      REGS_5_5.INFO,
      REGS_5_6.INFO,
      REGS_5_7.INFO,
      REGS_8_1.INFO
      }
  );

  private SYSREG() { }
}
