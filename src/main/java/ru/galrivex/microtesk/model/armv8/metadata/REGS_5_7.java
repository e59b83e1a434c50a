/*
 * Collects 21 addressing-mode metadata objects into one MetaGroup named "REGS_5_7" with Kind.MODE.
 * The members are the classes running from MSPSR_EL1 through MSP_EL2, each obtained by calling its
 * own get(). get() builds the group once, on its first call, and returns the same instance
 * afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class REGS_5_7 extends MetaGroup {

  private static REGS_5_7 instance = null;

  public static REGS_5_7 get() {
    if (null == instance) {
      instance = new REGS_5_7();
    }
    return instance;
  }

  private REGS_5_7() {
    // Every member's get() runs only once, here, on the first REGS_5_7.get(). The array keeps the
    // order written here, and a mode left out of this list is not part of the group.
    super(
        Kind.MODE,
        "REGS_5_7",
        new MetaData[] {
          MSPSR_EL1.get(),
          MELR_EL1.get(),
          MSP_EL0.get(),
          MSPSel.get(),
          MCurrentEL.get(),
          MDAIF.get(),
          MNZCV.get(),
          MFPCR.get(),
          MFPSR.get(),
          MDSPSR_EL0.get(),
          MDLR_EL0.get(),
          MSPSR_EL2.get(),
          MELR_EL2.get(),
          MSP_EL1.get(),
          MSPSR_irq.get(),
          MSPSR_abt.get(),
          MSPSR_und.get(),
          MSPSR_fiq.get(),
          MSPSR_EL3.get(),
          MELR_EL3.get(),
          MSP_EL2.get()
        });
  }
}
