/*
 * Holds a 16-bit virtual address, the input to TranslateAddress, the TLB and PageTable lookups,
 * and vmem accesses. asBitVector wraps value in a writable view that the BitVector constructor
 * fills.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.api.Address;
import ru.galrivex.microtesk.mmu.model.api.Data;

public final class VA implements Data, Address
{
  public final BitVector value = BitVector.newEmpty(16);

  public VA()
  {
  }

  public VA(final BitVector bv)
  {
    this();
    asBitVector().assign(bv);
  }

  public void assign(final VA other)
  {
    value.assign(other.value);
  }

  public BitVector asBitVector()
  {
    return BitVector.newMapping(new BitVector[] { value });
  }

  @Override
  public String toString()
  {
    return String.format("VA [value=0x%s]", value.toHexString());
  }

  public BitVector getValue()
  {
    // Returns the live field, not a copy.
    return value;
  }
}
