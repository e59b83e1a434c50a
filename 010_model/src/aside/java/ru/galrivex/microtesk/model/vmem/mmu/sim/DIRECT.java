/*
 * Translates virtual addresses in the segment bounded by 0xC000 and 0xFFFF to physical ones,
 * without any TLB or page table lookup.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.api.Segment;

public final class DIRECT extends Segment<PA, VA>
{
  private static DIRECT instance = null;

  public static DIRECT get()
  {
    if (null == instance)
      instance = new DIRECT();
    return instance;
  }

  private DIRECT()
  {
    super(BitVector.valueOf(0xC000, 16), BitVector.valueOf(0xFFFF, 16));
  }

  @Override
  public PA getData(final VA va)
  {
    PA pa = new PA();
    // Drops VA bits 15..14, so VA 0xC123 yields PA 0x0123.
    pa.value.assign(va.value.field(13, 0));

    return pa;
  }
}
