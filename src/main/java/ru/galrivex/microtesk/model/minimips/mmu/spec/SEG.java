/*
 * Declares SEG, a lazily created singleton segment that maps VA to PA. It spans the lower bound 0
 * up to the all-ones 32-bit value.
 */
package ru.galrivex.microtesk.model.minimips.mmu.spec;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.spec.MmuSegment;

@SuppressWarnings("unused")
public final class SEG extends MmuSegment {
  private static SEG INSTANCE = null;

  public static SEG get() {
    if (null == INSTANCE) {
      INSTANCE = new SEG();
    }

    return INSTANCE;
  }

  private SEG() {
    this("SEG");
  }

  private SEG(final String name) {
    // BitVector.valueOf(-1, 32) is the all-ones 32-bit pattern, so the bounds cover every 32-bit
    // address.
    super("SEG", VA.get(), PA.get(), BitVector.valueOf(0, 32), BitVector.valueOf(-1, 32));
  }
}
