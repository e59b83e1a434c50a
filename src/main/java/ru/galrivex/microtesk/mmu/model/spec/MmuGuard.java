package ru.galrivex.microtesk.mmu.model.spec;

import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.mmu.basis.MemoryOperation;

/**
 * The condition of a transition: the kind of operation, a hit or miss of a buffer or segment, or a logical
 * expression.
 */
public final class MmuGuard {
  private final MemoryOperation operation;
  private final MmuBufferAccess bufferAccess;
  private final Node condition;
  private final MmuSegment segment;
  private final boolean hit;

  public MmuGuard(final MemoryOperation operation) {
    InvariantChecks.checkNotNull(operation);

    this.operation = operation;
    this.bufferAccess = null;
    this.condition = null;
    this.segment = null;
    this.hit = false;
  }

  public MmuGuard(final MmuBufferAccess bufferAccess) {
    InvariantChecks.checkNotNull(bufferAccess);

    this.operation = null;
    this.bufferAccess = bufferAccess;
    this.condition = null;
    this.segment = null;
    this.hit = false;
  }

  public MmuGuard(final Node condition) {
    InvariantChecks.checkNotNull(condition);

    this.operation = null;
    this.bufferAccess = null;
    this.condition = condition;
    this.segment = null;
    this.hit = false;
  }

  /**
   * Holds when the address lies in the segment ({@code hit}) or out of it.
   */
  public MmuGuard(final MmuSegment segment, final boolean hit) {
    InvariantChecks.checkNotNull(segment);

    this.operation = null;
    this.bufferAccess = null;
    this.condition = null;
    this.segment = segment;
    this.hit = hit;
  }

  @Override
  public String toString() {
    if (null != operation) {
      return operation.toString();
    }
    if (null != segment) {
      return (hit ? "HIT " : "MISS ") + segment.getName();
    }
    return null != bufferAccess ? bufferAccess.toString() : condition.toString();
  }
}
