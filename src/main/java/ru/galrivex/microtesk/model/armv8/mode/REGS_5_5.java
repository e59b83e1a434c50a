/*
 * Groups twenty-two modes into one OR-mode named REGS_5_5, so an argument of this mode may be any
 * of the listed alternatives.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class REGS_5_5 extends IsaPrimitive {
  public static final String NAME = "REGS_5_5";

  static {
    // Static initializers run in textual order, so this instance is created before INFO is built.
    // It is not stored.
    new REGS_5_5();
  }

  /**
   * Each element is the INFO of the named class, so building this array initializes those classes.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME,
    new IsaPrimitiveInfo[] {
     MOSDTRRX_EL1.INFO,
     MMDCCINT_EL1.INFO,
     MMDSCR_EL1.INFO,
     MOSDTRTX_EL1.INFO,
     MOSECCR_EL1.INFO,
     MDBGBVR_EL1.INFO,
     MDBGBCR_EL1.INFO,
     MDBGWVR_EL1.INFO,
     MDBGWCR_EL1.INFO,
     MMDRAR_EL1.INFO,
     MOSLAR_EL1.INFO,
     MOSLSR_EL1.INFO,
     MOSDLR_EL1.INFO,
     MDBGPRCR_EL1.INFO,
     MDBGCLAIMSET_EL1.INFO,
     MDBGCLAIMCLR_EL1.INFO,
     MDBGAUTHSTATUS_EL1.INFO,
     MMDCCSR_EL0.INFO,
     MDBGDTR_EL0.INFO,
     MDBGDTRRX_EL0.INFO,
     MDBGDTRTX_EL0.INFO,
     MDBGVCR32_EL2.INFO
    }
  );

  /**
   * Private, so the static block is the only place an instance is created.
   */
  private REGS_5_5() { }
}
