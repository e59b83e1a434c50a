/*
 * A lazily created singleton segment relating PA and VA, built with the bounds 0 and -1 (all 32
 * bits set), so it spans the full 32-bit range.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Segment;

public final class SEG extends Segment<PA, VA> {
  private static SEG instance = null;

  public static SEG get() {
    if (null == instance) {
      instance = new SEG();
    }

    return instance;
  }
  
  private SEG() {
    super(
          new PA(),
          new VA(),
          BitVector.valueOf(0, 32),
          BitVector.valueOf(
                           -1,
                           32)
     );
  }
}
