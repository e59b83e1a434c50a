/*
 * Registers a MODE-kind info named REGS_5_7 that groups the INFO objects of 21 register classes in
 * one IsaPrimitiveInfoOr, and SYSREG lists this INFO in turn, so the groups nest.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class REGS_5_7 extends IsaPrimitive {
  public static final String NAME = "REGS_5_7";

  static {
    // The instance is created and then discarded, and it exists before INFO below is assigned
    // because static initializers run in source order.
    new REGS_5_7();
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME,
    new IsaPrimitiveInfo[] {
    MSPSR_EL1.INFO,
    MELR_EL1.INFO,
    MSP_EL0.INFO,
    MSPSel.INFO,
    MCurrentEL.INFO,
    MDAIF.INFO,
    MNZCV.INFO,
    MFPCR.INFO,
    MFPSR.INFO,
    MDSPSR_EL0.INFO,
    MDLR_EL0.INFO,
    MSPSR_EL2.INFO,
    MELR_EL2.INFO,
    MSP_EL1.INFO,
    MSPSR_irq.INFO,
    MSPSR_abt.INFO,
    MSPSR_und.INFO,
    MSPSR_fiq.INFO,
    MSPSR_EL3.INFO,
    MELR_EL3.INFO,
    MSP_EL2.INFO
    }
  );

  private REGS_5_7() { }
}
