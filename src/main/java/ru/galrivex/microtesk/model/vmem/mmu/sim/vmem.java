/*
 * Memory interface over 16-bit virtual addresses and 16-bit words. A read translates the address
 * through TranslateAddress, then consults L1; on a miss it loads the word from MEM and fills L1
 * with it. A write translates the address and updates both L1 and MEM. Each step is traced through
 * Execution.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Mmu;
import ru.galrivex.microtesk.model.Execution;

public final class vmem extends Mmu<VA> {
  private static vmem instance = null;
  
  public static vmem get() {
    if(null == instance)
      instance = new vmem();
    
    return instance;
  }
  
  private vmem() {}

  public int getAddressBitSize() { return 16; }
  public int getDataBitSize() { return 16; }

  @Override protected VA newAddress() { return new VA(); }

  @Override public BitVector getData(final VA va) {
    final BitVector data =  BitVector.newEmpty(16);
    final PA pa = new PA();
    final L1.Entry l1_data = new L1.Entry();
    final MEM.Entry mem_data = new MEM.Entry();

    Execution.trace("Read(%s)", va.value.toHexString());

    pa.assign(TranslateAddress.call(va));

    boolean l1_hit;

    if(L1.get().isHit(pa)) {
      Execution.trace("L1(%s).hit", pa.value.toHexString());
      l1_data.assign(L1.get().getData(pa));
      l1_hit = true; 
    } else {
      l1_hit = false;
      Execution.trace("L1(%s).miss", pa.value.toHexString());
    }

    if(!l1_hit) {
      mem_data.assign(MEM.get().getData(pa));

      // The tag stored on refill uses the same bits 13..2 that the L1 matcher compares, so a later
      // read of this physical address hits.
      l1_data.tag.assign(pa.value.field(13, 2));
      l1_data.data.assign(mem_data.data);

      L1.get().setData(pa).assign(l1_data);
    }

    data.assign(l1_data.data);

    Execution.trace("Done: %s", data.toHexString());

    return data;
  }

  @Override
  public BitVector setData(final VA va, final BitVector data) {
    final PA pa = new PA();
    final L1.Entry l1_data = new L1.Entry();
    final MEM.Entry mem_data = new MEM.Entry();

    Execution.trace("Write(%s) <= %s",
    va.value.toHexString(), data.toHexString());

    pa.assign(TranslateAddress.call(va));

    // Writes fill L1 without first checking for a hit and then also store to MEM, so the two hold
    // the same word for this address.
    l1_data.tag.assign(pa.value.field(13, 2));
    l1_data.data.assign(data);

    L1.get().setData(pa).assign(l1_data);

    mem_data.data.assign(data);

    MEM.get().setData(pa).assign(mem_data);

    Execution.trace("Done");

    return null;
  }
}
