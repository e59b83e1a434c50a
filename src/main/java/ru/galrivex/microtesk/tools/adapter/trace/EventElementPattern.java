package ru.galrivex.microtesk.tools.adapter.trace;

import java.util.regex.Pattern;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Where an element stands in a trace line: a regular expression found in the line, whose first
 * group (or whole match, if it has no group) is the element's text.
 */
public final class EventElementPattern {
  private final EventElementType type;
  private final Pattern pattern;

  public EventElementPattern(final EventElementType type, final String regex) {
    InvariantChecks.checkNotNull(type);
    InvariantChecks.checkNotNull(regex);

    this.type = type;
    this.pattern = Pattern.compile(regex);
  }

  public EventElementType getType() {
    return type;
  }

  public Pattern getPattern() {
    return pattern;
  }

  @Override
  public String toString() {
    return String.format("%s: %s", type, pattern);
  }
}
