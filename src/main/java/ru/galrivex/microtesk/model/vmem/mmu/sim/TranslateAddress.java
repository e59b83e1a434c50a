/*
 * Maps a virtual address to a physical one by trying DIRECT first and MAPPED second. It raises
 * AddressError for odd addresses or for addresses that neither segment claims.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Execution;

public final class TranslateAddress
{
  public static PA call(final VA va)
  {
    PA pa = new PA();

    // Bit 0 must be zero, so VA 0x1235 is rejected.
    if (!va.value.field(0, 0).equals(BitVector.valueOf(0, 1)))
      Execution.exception("AddressError");

    if (DIRECT.get().isHit(va))
    {
      pa.assign(DIRECT.get().getData(va));
      Execution.trace("TranslateAddress: DIRECT(%s)=%s", va.value.toHexString(), pa.value.toHexString());
    }
    else if (MAPPED.get().isHit(va))
    {
      pa.assign(MAPPED.get().getData(va));
      Execution.trace("TranslateAddress: MAPPED(%s)=%s", va.value.toHexString(), pa.value.toHexString());
    }
    else
      Execution.exception("AddressError");

    return pa;
  }
}
