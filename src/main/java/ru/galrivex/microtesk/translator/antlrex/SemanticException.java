package ru.galrivex.microtesk.translator.antlrex;

import org.antlr.runtime.RecognitionException;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.translator.antlrex.symbols.Where;

/**
 * An error in what a well-formed text means (an undeclared name, a wrong size), reported at its
 * position like a syntax error.
 */
public final class SemanticException extends RecognitionException {
  private static final long serialVersionUID = 1L;

  private final String message;

  public SemanticException(final Where where, final String message) {
    InvariantChecks.checkNotNull(where);
    InvariantChecks.checkNotNull(message);
    this.line = where.getLine();
    this.charPositionInLine = where.getPosition();
    this.message = message;
  }

  @Override
  public String getMessage() {
    return message;
  }
}
