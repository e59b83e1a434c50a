package ru.galrivex.microtesk.mmu.model.spec;

import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * An assignment {@code lhs = rhs}; the left side is a variable or a field of one.
 */
public final class MmuBinding {
  private final Node lhs;
  private final Node rhs;

  public MmuBinding(final Node lhs, final Node rhs) {
    InvariantChecks.checkNotNull(lhs);
    InvariantChecks.checkNotNull(rhs);

    this.lhs = lhs;
    this.rhs = rhs;
  }

  @Override
  public String toString() {
    return String.format("%s = %s", lhs, rhs);
  }
}
