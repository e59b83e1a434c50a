package ru.galrivex.microtesk.mmu.translator.ir;

import ru.galrivex.fortress.expression.NodeOperation;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Calls a function for its effects; the call is an operation whose first operand names the
 * function.
 */
public final class StmtCall extends Stmt {
  private final NodeOperation call;

  public StmtCall(final NodeOperation call) {
    super(Kind.CALL);
    InvariantChecks.checkNotNull(call);
    this.call = call;
  }

  @Override
  public String toString() {
    return call.toString();
  }
}
