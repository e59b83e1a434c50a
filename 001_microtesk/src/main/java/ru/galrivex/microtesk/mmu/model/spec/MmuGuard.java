package ru.galrivex.microtesk.mmu.model.spec;

import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.mmu.basis.MemoryOperation;

/**
 * The condition of a transition: the kind of operation, a hit or miss of a buffer, or a logical
 * expression.
 */
public final class MmuGuard {
  private final MemoryOperation operation;
  private final MmuBufferAccess bufferAccess;
  private final Node condition;

  public MmuGuard(final MemoryOperation operation) {
    InvariantChecks.checkNotNull(operation);

    this.operation = operation;
    this.bufferAccess = null;
    this.condition = null;
  }

  public MmuGuard(final MmuBufferAccess bufferAccess) {
    InvariantChecks.checkNotNull(bufferAccess);

    this.operation = null;
    this.bufferAccess = bufferAccess;
    this.condition = null;
  }

  public MmuGuard(final Node condition) {
    InvariantChecks.checkNotNull(condition);

    this.operation = null;
    this.bufferAccess = null;
    this.condition = condition;
  }

  @Override
  public String toString() {
    if (null != operation) {
      return operation.toString();
    }
    return null != bufferAccess ? bufferAccess.toString() : condition.toString();
  }
}
