/*
 * Holds a 14-bit physical address used by L1, MEM and the segment translations. asBitVector wraps
 * value in a writable view that the BitVector constructor fills.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.api.Address;
import ru.galrivex.microtesk.mmu.model.api.Data;

public final class PA implements Data, Address
{
  public final BitVector value = BitVector.newEmpty(14);

  public PA()
  {
  }

  public PA(final BitVector bv)
  {
    this();
    asBitVector().assign(bv);
  }

  public void assign(final PA other)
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
    return String.format("PA [value=0x%s]", value.toHexString());
  }

  public BitVector getValue()
  {
    // Returns the field itself, so writing to the result changes this address.
    return value;
  }
}
