package ru.galrivex.microtesk.mmu.model.sim;

import java.util.EnumMap;
import java.util.Map;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.mmu.basis.MemoryOperation;

/**
 * The memory subsystem as a device: a load or store at an address of type {@code A} goes through
 * the translation and the buffers that {@link #getData} and {@link #setData} describe.
 */
public abstract class Mmu<A extends Address> {
  private final Map<MemoryOperation, Operation<A>> operations = new EnumMap<>(MemoryOperation.class);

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

  /**
   * Sets the operation that prepares the address of each access of the kind.
   */
  public final void registerOperation(final MemoryOperation kind, final Operation<A> operation) {
    InvariantChecks.checkNotNull(kind);
    InvariantChecks.checkNotNull(operation);
    operations.put(kind, operation);
  }

  public final BitVector load(final BitVector address) {
    return getData(toAddress(MemoryOperation.LOAD, address));
  }

  public final void store(final BitVector address, final BitVector data) {
    InvariantChecks.checkNotNull(data);
    setData(toAddress(MemoryOperation.STORE, address), data);
  }

  private A toAddress(final MemoryOperation kind, final BitVector value) {
    InvariantChecks.checkNotNull(value);

    final A address = newAddress();
    address.getValue().assign(value);

    final Operation<A> operation = operations.get(kind);
    if (null != operation) {
      operation.init(address);
    }
    return address;
  }
}
