/*
 * Declares the single segment that maps VA addresses to PA addresses over the range 0 to
 * 0xFFFFFFFF, which covers every 32-bit value. VA's value variable serves as its expression. get()
 * builds the segment on first use and returns the same object afterwards.
 */
package ru.galrivex.microtesk.model.minimips.mmu.spec;

import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuExpression;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuSegment;
import ru.galrivex.microtesk.utils.BigIntegerUtils;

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
    super(
        "SEG",
        VA.get(),
        PA.get(),
        BigIntegerUtils.valueOfUnsignedLong(0L),
        BigIntegerUtils.valueOfUnsignedLong(0xFFFFFFFFL),
        false,
        MmuExpression.var(VA.get().value),
        MmuExpression.empty());
  }
}
