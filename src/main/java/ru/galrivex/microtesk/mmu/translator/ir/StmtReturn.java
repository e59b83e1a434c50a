package ru.galrivex.microtesk.mmu.translator.ir;

import ru.galrivex.fortress.expression.Node;

/**
 * Returns from a function with the value of an expression ({@code null} after a failed walk).
 */
public final class StmtReturn extends Stmt {
  private final Node expr;

  public StmtReturn(final Node expr) {
    super(Kind.RETURN);
    this.expr = expr;
  }

  @Override
  public String toString() {
    return String.format("return %s", expr);
  }
}
