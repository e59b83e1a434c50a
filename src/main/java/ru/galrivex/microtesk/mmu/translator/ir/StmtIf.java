/*
 * Holds an if statement of kind IF: a list of condition and body pairs tried in order, then an
 * else list. Both lists are kept as unmodifiable views.
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import java.util.Collections;
import java.util.List;

import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.fortress.util.Pair;

/**
 * Branches in order, each a condition with its statements, and the statements of else.
 */
public final class StmtIf extends Stmt {
  private final List<Pair<Node, List<Stmt>>> ifBlocks;
  private final List<Stmt> elseBlock;

  public StmtIf(final List<Pair<Node, List<Stmt>>> ifBlocks, final List<Stmt> elseBlock) {
    super(Kind.IF);
    // An if with no condition at all is rejected; an empty else list, which is allowed, stands for
    // no else branch.
    InvariantChecks.checkNotEmpty(ifBlocks);
    InvariantChecks.checkNotNull(elseBlock);
    this.ifBlocks = Collections.unmodifiableList(ifBlocks);
    this.elseBlock = Collections.unmodifiableList(elseBlock);
  }

  @Override
  public String toString() {
    return String.format("if %s else %s", ifBlocks, elseBlock);
  }
}
