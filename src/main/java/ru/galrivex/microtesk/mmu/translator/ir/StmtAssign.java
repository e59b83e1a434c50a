/*
 * Holds an assignment of the right expression to the left one as two non-null nodes. The kind is
 * ASSIGN, and the text reads left = right.
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.util.InvariantChecks;

public final class StmtAssign extends Stmt {
  private final Node left;
  private final Node right;

  public StmtAssign(final Node left, final Node right) {
    super(Kind.ASSIGN);
    InvariantChecks.checkNotNull(left);
    InvariantChecks.checkNotNull(right);
    this.left = left;
    this.right = right;
  }

  @Override
  public String toString() {
    return String.format("%s = %s", left, right);
  }
}
