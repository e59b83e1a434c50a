/*
 * Segment for virtual addresses 0xC000 to 0xFFFF that translates without any lookup: the physical
 * address is the low 14 bits of the virtual one, so 0xC123 maps to 0x0123.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Segment;

public final class DIRECT extends Segment<PA, VA> {
  private static DIRECT instance = null;
  
  public static DIRECT get() {
    if(null == instance)
      instance = new DIRECT();
    
    return instance;
  }
  
  private DIRECT() {
    super(BitVector.valueOf(0xC000, 16), BitVector.valueOf(0xFFFF, 16));
  }

  @Override
  public PA getData(final VA address) {
    final PA data = new PA();

    data.value.assign(address.value.field(13, 0));

    return data;
  }
}
