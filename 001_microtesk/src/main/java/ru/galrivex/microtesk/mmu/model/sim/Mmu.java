package ru.galrivex.microtesk.mmu.model.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * The memory subsystem as a device: a load or store at an address of type {@code A} goes through
 * the translation and the buffers that {@link #getData} and {@link #setData} describe.
 */
public abstract class Mmu<A extends Address> {
  public abstract int getAddressBitSize();

  public abstract int getDataBitSize();

  protected abstract A newAddress();

  /**
   * Reads the data held at the address.
   */
  public abstract BitVector getData(A address);

  /**
   * Writes the data at the address.
   */
  public abstract BitVector setData(A address, BitVector data);

  public final BitVector load(final BitVector address) {
    return getData(toAddress(address));
  }

  public final void store(final BitVector address, final BitVector data) {
    InvariantChecks.checkNotNull(data);
    setData(toAddress(address), data);
  }

  private A toAddress(final BitVector value) {
    InvariantChecks.checkNotNull(value);

    final A address = newAddress();
    address.getValue().assign(value);
    return address;
  }
}
