/*
 * Base of the statements. Subclasses pass a fixed, non-null Kind to the constructor, so code that
 * walks a body can switch on getKind instead of testing classes.
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A statement of an attribute or function body.
 */
public abstract class Stmt {
  public enum Kind {
    ASSIGN,
    IF,
    TRACE,
    EXCEPT,
    MARK,
    ASSERT,
    CALL,
    RETURN
  }

  private final Kind kind;

  protected Stmt(final Kind kind) {
    InvariantChecks.checkNotNull(kind);
    this.kind = kind;
  }

  public final Kind getKind() {
    return kind;
  }
}
