/*
 * Simulated MMU with no address translation: reads and writes at a 36-bit PA go straight to the
 * shared MEM memory and move 64 bits of data. It is a lazily created shared instance, like MEM.
 */
package ru.galrivex.microtesk.model.powerpc.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Mmu;

public final class MMU extends Mmu<PA> {
  private static MMU instance = null;

  public static MMU get() {
    if (null == instance)
      instance = new MMU();

    return instance;
  }

  private MMU() {}

  public int getAddressBitSize() {
    return 36;
  }

  public int getDataBitSize() {
    return 64;
  }

  @Override
  protected PA newAddress() {
    return new PA();
  }

  @Override
  public BitVector getData(final PA pa) {
    // Copies the stored entry into a new 64-bit vector, so the result the caller gets is separate
    // from MEM's storage.
    BitVector data = BitVector.newEmpty(64);
    data.assign(MEM.get().getData(pa).asBitVector());
    return data;
  }

  @Override
  public BitVector setData(final PA pa, final BitVector data) {
    // The value is written into MEM at pa, and the method then returns null.
    MEM.get().setData(pa).assign(data);
    return null;
  }
}
