/*
 * Holds the condition of an assert statement with the ASSERT kind; a null condition is rejected,
 * and the text reads assert(cond).
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.util.InvariantChecks;

public final class StmtAssert extends Stmt {
  private final Node condition;

  public StmtAssert(final Node condition) {
    super(Kind.ASSERT);
    InvariantChecks.checkNotNull(condition);
    this.condition = condition;
  }

  @Override
  public String toString() {
    return String.format("assert(%s)", condition);
  }
}
