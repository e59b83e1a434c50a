package ru.galrivex.microtesk.mmu.model.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A struct whose bit vector is a mapping over its fields, set once by its constructor.
 */
public abstract class StructBase<T> implements Struct<T> {
  private BitVector entry = null;

  protected final void setEntry(final BitVector entry) {
    InvariantChecks.checkNotNull(entry);
    this.entry = entry;
  }

  @Override
  public final BitVector asBitVector() {
    InvariantChecks.checkNotNull(entry, "fields of " + getClass().getSimpleName());
    return entry;
  }
}
