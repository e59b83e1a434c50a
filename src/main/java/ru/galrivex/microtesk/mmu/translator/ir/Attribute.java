package ru.galrivex.microtesk.mmu.translator.ir;

import java.util.Collections;
import java.util.List;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A named body of statements: an action of a segment, a memory or an operation.
 */
public final class Attribute {
  private final String id;
  private final List<Stmt> stmts;

  public Attribute(final String id, final List<Stmt> stmts) {
    InvariantChecks.checkNotNull(id);
    InvariantChecks.checkNotNull(stmts);
    this.id = id;
    this.stmts = Collections.unmodifiableList(stmts);
  }

  public String getId() {
    return id;
  }

  public List<Stmt> getStmts() {
    return stmts;
  }

  @Override
  public String toString() {
    return String.format("%s = %s", id, stmts);
  }
}
