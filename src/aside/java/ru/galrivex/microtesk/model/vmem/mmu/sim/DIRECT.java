/*
 * Segment covering virtual addresses 0xC000 to 0xFFFF. It translates each address by keeping only
 * bits 13..0 as the physical address. get creates the single instance lazily on its first call.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Segment;

public final class DIRECT extends Segment<PA, VA> {
  private static DIRECT instance = null;

  public static DIRECT get() {
    if (null == instance) {
      instance = new DIRECT();
    }
    return instance;
  }

  private DIRECT() {
    super(new PA(), new VA(), BitVector.valueOf(0xC000, 16), BitVector.valueOf(0xFFFF, 16));
  }

  @Override
  public PA getData(final VA virtualAddress) {
    final PA physicalAddress = new PA();
    // For example, VA 0xC123 gives PA 0x0123 and VA 0xFFFF gives PA 0x3FFF.
    physicalAddress.value.assign(virtualAddress.value.field(13, 0));
    return physicalAddress;
  }
}
