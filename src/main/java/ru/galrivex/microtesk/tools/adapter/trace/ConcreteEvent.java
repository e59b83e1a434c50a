package ru.galrivex.microtesk.tools.adapter.trace;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * An event of a trace: its type and the text of each of its elements.
 */
public final class ConcreteEvent {
  private final EventType eventType;
  private final Map<EventElementType, String> elements;

  public ConcreteEvent(final EventType eventType, final Map<EventElementType, String> elements) {
    InvariantChecks.checkNotNull(eventType);
    InvariantChecks.checkNotNull(elements);

    this.eventType = eventType;
    this.elements = elements.isEmpty()
        ? Collections.emptyMap()
        : Collections.unmodifiableMap(new EnumMap<>(elements));
  }

  public EventType getEventType() {
    return eventType;
  }

  /**
   * Returns {@code null} when the event has no such element.
   */
  public String getElement(final EventElementType type) {
    return elements.get(type);
  }

  public Map<EventElementType, String> getElements() {
    return elements;
  }

  @Override
  public String toString() {
    return String.format("%s %s", eventType, elements);
  }
}
