package ru.galrivex.microtesk.translator.antlrex.symbols;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A position in a translated unit: the unit's name, the line (from 1) and the position in it.
 */
public final class Where {
  private final String unit;
  private final int line;
  private final int position;

  public Where(final String unit, final int line, final int position) {
    InvariantChecks.checkNotNull(unit);
    this.unit = unit;
    this.line = line;
    this.position = position;
  }

  public int getLine() {
    return line;
  }

  public int getPosition() {
    return position;
  }

  @Override
  public String toString() {
    return String.format("%s %d:%d", unit, line, position);
  }
}
