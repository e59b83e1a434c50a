/*
 * Holds a mark statement of kind MARK with a non-null name, printed in quotes, e.g. mark("hit").
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Marks the execution path with a name.
 */
public final class StmtMark extends Stmt {
  private final String name;

  public StmtMark(final String name) {
    super(Kind.MARK);
    InvariantChecks.checkNotNull(name);
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return String.format("mark(\"%s\")", name);
  }
}
