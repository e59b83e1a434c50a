package ru.galrivex.microtesk.model.tracer;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A line of the simulation trace: the processing element it tells of and its text.
 */
public final class Record {
  public enum Kind {
    INSTRUCT
  }

  private final Kind kind;
  private final int cpu;
  private final String text;

  Record(final Kind kind, final int cpu, final String text) {
    InvariantChecks.checkNotNull(kind);
    InvariantChecks.checkNotNull(text);

    this.kind = kind;
    this.cpu = cpu;
    this.text = text;
  }

  public Kind getKind() {
    return kind;
  }

  @Override
  public String toString() {
    return text;
  }
}
