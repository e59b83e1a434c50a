/*
 * Collects 22 addressing-mode metadata objects into one MetaGroup named "REGS_5_5" with Kind.MODE.
 * The members are the classes running from MOSDTRRX_EL1 through MDBGVCR32_EL2, each obtained by
 * calling its own get(). get() builds the group once, on its first call, and returns the same
 * instance afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class REGS_5_5 extends MetaGroup {

  private static REGS_5_5 instance = null;

  public static REGS_5_5 get() {
    if (null == instance) {
      instance = new REGS_5_5();
    }
    return instance;
  }

  private REGS_5_5() {
    // Every member's get() runs only once, inside this constructor on the first REGS_5_5.get().
    // The array keeps the order written here, and a mode missing from this list is not part of the
    // group.
    super(
        Kind.MODE,
        "REGS_5_5",
        new MetaData[] {
          MOSDTRRX_EL1.get(),
          MMDCCINT_EL1.get(),
          MMDSCR_EL1.get(),
          MOSDTRTX_EL1.get(),
          MOSECCR_EL1.get(),
          MDBGBVR_EL1.get(),
          MDBGBCR_EL1.get(),
          MDBGWVR_EL1.get(),
          MDBGWCR_EL1.get(),
          MMDRAR_EL1.get(),
          MOSLAR_EL1.get(),
          MOSLSR_EL1.get(),
          MOSDLR_EL1.get(),
          MDBGPRCR_EL1.get(),
          MDBGCLAIMSET_EL1.get(),
          MDBGCLAIMCLR_EL1.get(),
          MDBGAUTHSTATUS_EL1.get(),
          MMDCCSR_EL0.get(),
          MDBGDTR_EL0.get(),
          MDBGDTRRX_EL0.get(),
          MDBGDTRTX_EL0.get(),
          MDBGVCR32_EL2.get()
        });
  }
}
