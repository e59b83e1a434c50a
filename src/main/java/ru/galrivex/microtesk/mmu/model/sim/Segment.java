package ru.galrivex.microtesk.mmu.model.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A range of virtual addresses translated in one way: {@link #getData} gives the physical address
 * of a virtual one that the segment holds.
 */
public abstract class Segment<D extends Data, A extends Address> extends Buffer<D, A> {
  private final BitVector start;
  private final BitVector end;

  /**
   * The older form: the subclass translates the addresses.
   */
  public Segment(final BitVector start, final BitVector end) {
    InvariantChecks.checkNotNull(start);
    InvariantChecks.checkNotNull(end);

    this.start = start;
    this.end = end;
  }

  public Segment(final Struct<D> data, final A address, final BitVector start, final BitVector end) {
    super(data, address);

    InvariantChecks.checkNotNull(start);
    InvariantChecks.checkNotNull(end);

    this.start = start;
    this.end = end;
  }

  /**
   * Tells whether the address lies between the bounds, both included (unsigned).
   */
  @Override
  public boolean isHit(final A address) {
    InvariantChecks.checkNotNull(address);

    final BigInteger value = address.getValue().bigIntegerValue();
    return start.bigIntegerValue().compareTo(value) <= 0
        && value.compareTo(end.bigIntegerValue()) <= 0;
  }

  /**
   * Returns the physical address that takes the bits of the virtual one (cut or zero-extended).
   */
  @Override
  public D getData(final A address) {
    InvariantChecks.checkNotNull(address);
    return newData(address.getValue());
  }

  @Override
  public D setData(final A address) {
    throw new UnsupportedOperationException("A segment is only read: " + getClass().getSimpleName());
  }
}
