/*
 * Collects two operation metadata objects, adrp and adr, into one MetaGroup named
 * "PcAddrCalculation" with Kind.OP, created lazily by get() and then reused.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class PcAddrCalculation extends MetaGroup {

  private static PcAddrCalculation instance = null;

  public static PcAddrCalculation get() {
    if (null == instance) {
      instance = new PcAddrCalculation();
    }
    return instance;
  }

  private PcAddrCalculation() {
    // The members are listed with adrp first, and each is obtained through its get() when the
    // group is first built.
    super(
        Kind.OP,
        "PcAddrCalculation",
        new MetaData[] {
          adrp.get(),
          adr.get()
        });
  }
}
