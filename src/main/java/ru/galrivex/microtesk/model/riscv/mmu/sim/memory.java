package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Mmu;

/**
 * {@link memory} is the top-level memory subsystem: an access translates the virtual address
 * through {@link PreTranslateAddress} and reads or writes the 64-bit word of {@link MEM}.
 */

public final class memory extends Mmu<VA> {
  /** Read-only instance accessor. */
  public static memory get() {
    if (null == instance) {
      instance = new memory();
    }

    return instance;
  }

  /** Reference to the read-only instance. */
  private static memory instance = null;

  private memory() {
  }

  public int getAddressBitSize() {
    return 53;
  }

  public int getDataBitSize() {
    return 64;
  }

  @Override
  protected VA newAddress() {
    return new VA();
  }

  @Override
  public BitVector getData(final VA va) {
    final BitVector data = BitVector.newEmpty(64);
    final PA pa = new PA();

    pa.assign(PreTranslateAddress.call(va));
    data.assign(MEM.get().getData(pa).DATA);

    return data;
  }

  @Override
  public BitVector setData(final VA va, final BitVector data) {
    final PA pa = new PA();

    pa.assign(PreTranslateAddress.call(va));
    MEM.get().setData(pa).DATA.assign(data);

    return null;
  }
}
