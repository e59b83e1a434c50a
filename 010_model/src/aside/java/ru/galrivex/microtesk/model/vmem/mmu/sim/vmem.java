/*
 * Serves 16-bit reads and writes at 16-bit virtual addresses. Each access first translates the VA
 * through TranslateAddress, then uses the L1 cache in front of MEM. Reads fill L1 on a miss, and
 * writes go to both L1 and MEM.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.api.Mmu;

public final class vmem extends Mmu<VA>
{
  private static vmem instance = null;

  public static vmem get()
  {
    if (null == instance)
      instance = new vmem();
    return instance;
  }

  private vmem()
  {
    super();
  }

  public int getAddressBitSize()
  {
    return 16;
  }

  public int getDataBitSize()
  {
    return 16;
  }

  @Override
  protected VA newAddress()
  {
    return new VA();
  }

  @Override
  public BitVector getData(final VA va)
  {
    BitVector data  = BitVector.newEmpty(getDataBitSize());
    PA        pa    = new PA();
    L1.Entry  entry = new L1.Entry();
    MEM.Entry data2 = new MEM.Entry();

    pa.assign(TranslateAddress.call(va));

    if (L1.get().isHit(pa))
    {
      entry.assign( L1.get().getData(pa));
    }
    else
    {
      data2.assign(MEM.get().getData(pa));

      // The tag is PA bits 13..2, the same field L1's MATCHER compares, so the filled line hits on
      // the next read of this address.
      entry.tag.assign(pa.value.field(13, 2));
      entry.data.assign(data2.data);

      L1.get().setData(pa).assign(entry);
    }

    data.assign(entry.data);

    return data;
  }

  @Override
  public BitVector setData(final VA
      va, final BitVector data)
  {
    PA        pa     = new PA();
    L1.Entry  entry  = new L1.Entry();
    MEM.Entry data2  = new MEM.Entry();

    pa.assign(TranslateAddress.call(va));

    entry.tag.assign(pa.value.field(13, 2));
    entry.data.assign(data);
    // Writes to L1 whether or not the line was present, and then to MEM, so both hold the new
    // word.
    L1.get().setData(pa).assign(entry);

    data2.data.assign(data);
    MEM.get().setData(pa).assign(data2);

    return null;
  }
}
