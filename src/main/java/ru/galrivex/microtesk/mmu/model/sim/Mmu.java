package ru.galrivex.microtesk.mmu.model.sim;

import java.util.EnumMap;
import java.util.Map;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.mmu.basis.MemoryOperation;
import ru.galrivex.microtesk.model.memory.MemoryDevice;

/**
 * The memory subsystem as a device: a load or store at an address of type {@code A} goes through
 * the translation and the buffers that {@link #readEntry} and {@link #writeEntry} describe (in the
 * older form, {@link #getData} and {@link #setData}). As a device it serves the main memory of
 * the model.
 */
public abstract class Mmu<A extends Address> implements MemoryDevice {
  private final Map<MemoryOperation, Operation<A>> operations = new EnumMap<>(MemoryOperation.class);
  private final A address;

  /**
   * The older form: the subclass makes the addresses.
   */
  protected Mmu() {
    this.address = null;
  }

  /**
   * @param address an address whose {@code setValue} makes the addresses of the accesses
   */
  protected Mmu(final A address) {
    InvariantChecks.checkNotNull(address);
    this.address = address;
  }

  @Override
  public abstract int getAddressBitSize();

  @Override
  public abstract int getDataBitSize();

  @SuppressWarnings("unchecked")
  protected A newAddress() {
    InvariantChecks.checkNotNull(address, "address of " + getClass().getSimpleName());
    return (A) address.setValue(BitVector.newEmpty(getAddressBitSize()));
  }

  /**
   * Reads the data held at the address.
   */
  public BitVector readEntry(final A address) {
    return getData(address);
  }

  /**
   * Writes the data at the address.
   */
  public void writeEntry(final A address, final BitVector data) {
    setData(address, data);
  }

  /**
   * The older name of {@link #readEntry}: an MMU overrides one of the two.
   */
  public BitVector getData(final A address) {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " reads by readEntry");
  }

  /**
   * The older name of {@link #writeEntry}: an MMU overrides one of the two.
   */
  public BitVector setData(final A address, final BitVector data) {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " writes by writeEntry");
  }

  /**
   * Sets the operation that prepares the address of each access of the kind.
   */
  public final void registerOperation(final MemoryOperation kind, final Operation<A> operation) {
    InvariantChecks.checkNotNull(kind);
    InvariantChecks.checkNotNull(operation);
    operations.put(kind, operation);
  }

  @Override
  public final BitVector load(final BitVector address) {
    return readEntry(toAddress(MemoryOperation.LOAD, address));
  }

  @Override
  public final void store(final BitVector address, final BitVector data) {
    InvariantChecks.checkNotNull(data);
    writeEntry(toAddress(MemoryOperation.STORE, address), data);
  }

  /**
   * Every address can be read: the entries never written read as zeros.
   */
  @Override
  public boolean isInitialized(final BitVector address) {
    InvariantChecks.checkNotNull(address);
    return true;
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
