/*
 * Builds the REGS_8_1 mode info, an IsaPrimitiveInfoOr of kind MODE over the INFO objects of 23
 * register classes, and exposes it as INFO so SYSREG can include it.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class REGS_8_1 extends IsaPrimitive {
  public static final String NAME = "REGS_8_1";

  static {
    new REGS_8_1();
  }

  /**
   * Reading each listed INFO field triggers that class's static initialization, so loading
   * REGS_8_1 also initializes all 23 listed classes.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME,
    new IsaPrimitiveInfo[] {
    MCONTEXTIDR_EL2.INFO,
    MLORC_EL1.INFO,
    MLOREA_EL1.INFO,
    MLORID_EL1.INFO,
    MLORN_EL1.INFO,
    MLORSA_EL1.INFO,
    MPAN.INFO,
    MTTBR1_EL2.INFO,
    MAFSR0_EL12.INFO,
    MAFSR1_EL12.INFO,
    MAMAIR_EL12.INFO,
    MCONTEXTIDR_EL12.INFO,
    MCPACR_EL12.INFO,
    MELR_EL12.INFO,
    MESR_EL12.INFO,
    MFAR_EL12.INFO,
    MMAIR_EL12.INFO,
    MSCTLR_EL12.INFO,
    MSPSR_EL12.INFO,
    MTCR_EL12.INFO,
    MTTBR0_EL12.INFO,
    MTTBR1_EL12.INFO,
    MVBAR_EL12.INFO
    }
 );

  /**
   * The constructor is private, so the only instance is the one the static block creates.
   */
  private REGS_8_1() { }
}
