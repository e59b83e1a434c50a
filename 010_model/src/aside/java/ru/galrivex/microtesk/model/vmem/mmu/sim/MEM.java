/*
 * Models physical memory as an array of 16-bit words addressed by PA. vmem reads it on an L1 miss
 * and writes every stored word to it.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.api.Data;
import ru.galrivex.microtesk.mmu.model.api.Memory;

public final class MEM extends Memory<MEM.Entry, PA>
{
  public static final class Entry implements Data
  {
    public final BitVector data = BitVector.newEmpty(16);

    public Entry()
    {
    }

    public Entry(final BitVector value)
    {
      this();
      asBitVector().assign(value);
    }

    public void assign(final Entry other)
    {
      data.assign(other.data);
    }

    public BitVector asBitVector()
    {
      // Writable view over data, so the BitVector constructor can fill the entry through it.
      return BitVector.newMapping(new BitVector[] { data });
    }

    @Override
    public String toString()
    {
      return String.format("Entry [data=0x%s]", data.toHexString());
    }
  }

  private static MEM instance = null;

  public static MEM get()
  {
    if (null == instance)
      instance = new MEM();
    return instance;
  }

  private MEM()
  {
    // 0x4000 words, which equals the 2^14 addresses that a 14-bit PA can name.
    super(new BigInteger("4000", 16));
  }

  @Override
  protected PA newAddress()
  {
    return new PA();
  }

  @Override
  protected Entry newData(final BitVector value)
  {
    return new Entry(value);
  }

  /**
   * Matches the 16-bit width of Entry.data.
   */
  protected int getDataBitSize()
  {
    return 16;
  }
}
