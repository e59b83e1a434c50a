/*
 * Holds the message of an exception statement, of kind EXCEPT. The constructor rejects null, and
 * toString puts the message in quotes, e.g. exception("miss").
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Raises the named exception.
 */
public final class StmtException extends Stmt {
  private final String message;

  public StmtException(final String message) {
    super(Kind.EXCEPT);
    InvariantChecks.checkNotNull(message);
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return String.format("exception(\"%s\")", message);
  }
}
