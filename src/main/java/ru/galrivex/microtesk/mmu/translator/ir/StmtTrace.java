/*
 * Holds a trace statement of kind TRACE: a non-null format string and a non-null list of argument
 * expressions, kept as an unmodifiable view. The text shows the format in quotes, then the
 * argument list, e.g. trace("pa=%x", [pa]).
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import java.util.Collections;
import java.util.List;

import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Prints a message whose format takes the values of the arguments.
 */
public final class StmtTrace extends Stmt {
  private final String format;
  private final List<Node> args;

  public StmtTrace(final String format, final List<Node> args) {
    super(Kind.TRACE);
    InvariantChecks.checkNotNull(format);
    InvariantChecks.checkNotNull(args);
    this.format = format;
    this.args = Collections.unmodifiableList(args);
  }

  public List<Node> getArgs() {
    return args;
  }

  @Override
  public String toString() {
    return String.format("trace(\"%s\", %s)", format, args);
  }
}
