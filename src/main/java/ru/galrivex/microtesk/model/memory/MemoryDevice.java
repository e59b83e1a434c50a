package ru.galrivex.microtesk.model.memory;

import ru.galrivex.fortress.data.types.bitvector.BitVector;

/**
 * Access to a storage by raw addresses and data, as the tools see it.
 */
public interface MemoryDevice {
  int getAddressBitSize();

  int getDataBitSize();

  BitVector load(BitVector address);

  void store(BitVector address, BitVector data);

  boolean isInitialized(BitVector address);
}
