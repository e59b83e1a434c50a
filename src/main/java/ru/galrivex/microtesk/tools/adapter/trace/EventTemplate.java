package ru.galrivex.microtesk.tools.adapter.trace;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * What a trace line of one event type looks like: the patterns of its elements, and the part
 * patterns that narrow their texts. A line is an event of the type when every pattern is found.
 */
public final class EventTemplate {
  private final EventType type;
  private final List<EventElementPattern> elements;
  private final Map<EventElementType, Pattern> partPatterns = new EnumMap<>(EventElementType.class);

  public EventTemplate(
      final EventType type,
      final List<EventElementPattern> elements,
      final Map<EventElementType, String> partPatterns) {
    InvariantChecks.checkNotNull(elements);
    InvariantChecks.checkNotNull(partPatterns);

    this.type = type;
    this.elements = elements;
    for (final Map.Entry<EventElementType, String> entry : partPatterns.entrySet()) {
      this.partPatterns.put(entry.getKey(), Pattern.compile(entry.getValue()));
    }
  }

  public EventType getType() {
    return type;
  }

  /**
   * Returns {@code null} when the line is no event of this template (a template without an event
   * type matches nothing).
   */
  public ConcreteEvent match(final String line) {
    InvariantChecks.checkNotNull(line);
    if (null == type) {
      return null;
    }

    final Map<EventElementType, String> values = new EnumMap<>(EventElementType.class);
    for (final EventElementPattern element : elements) {
      String value = find(element.getPattern(), line);
      final Pattern part = partPatterns.get(element.getType());
      if (null != value && null != part) {
        value = find(part, value);
      }
      if (null == value) {
        return null;
      }
      values.put(element.getType(), value);
    }
    return new ConcreteEvent(type, values);
  }

  private static String find(final Pattern pattern, final String text) {
    final Matcher matcher = pattern.matcher(text);
    if (!matcher.find()) {
      return null;
    }
    return matcher.groupCount() > 0 ? matcher.group(1) : matcher.group();
  }

  @Override
  public String toString() {
    return String.format("template of %s: %s", type, elements);
  }
}
