package ru.galrivex.microtesk.mmu.model.spec;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.fortress.util.Value;

/**
 * A constant of the specification read from the model when it is needed (e.g. a control
 * register), cut or zero-extended to the given width.
 */
public final class MmuDynamicConst implements Value<BitVector> {
  private final Value<BitVector> source;
  private final int width;

  public MmuDynamicConst(final Value<BitVector> source, final int width) {
    InvariantChecks.checkNotNull(source);
    InvariantChecks.checkGreaterThanZero(width);

    this.source = source;
    this.width = width;
  }

  @Override
  public BitVector value() {
    return source.value().resize(width, false);
  }
}
