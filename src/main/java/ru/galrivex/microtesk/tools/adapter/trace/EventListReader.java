/*
 * Parses a JSON event list into ConcreteEvent objects, all at once, in the constructor. Each array
 * element must be an object whose type key names an EventType constant and whose other keys name
 * EventElementType constants with string values. On any runtime failure the constructor closes the
 * reader and rethrows. On success the reader stays open until close() is called.
 */
package ru.galrivex.microtesk.tools.adapter.trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.json.JsonObject;
import javax.json.JsonReader;
import javax.json.JsonValue;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.utils.JsonConfig;

/**
 * Reads the event list that the trace adapter writes: a JSON array of objects, each with the key
 * {@value EventType#EVENT_TYPE_IDENTIFIER} and one key per element.
 */
public final class EventListReader {
  private final JsonReader jsonReader;
  private final List<ConcreteEvent> events = new ArrayList<>();

  public EventListReader(final String inputFile) {
    InvariantChecks.checkNotNull(inputFile);
    jsonReader = JsonConfig.getJsonReader(inputFile);

    try {
      for (final JsonValue value : jsonReader.readArray()) {
        final JsonObject jsonObject = value.asJsonObject();
        final Map<EventElementType, String> elements = new EnumMap<>(EventElementType.class);
        // Stays null unless the object carries the type key; the order of keys in the object does
        // not matter.
        EventType type = null;

        for (final String key : jsonObject.keySet()) {
          if (EventType.EVENT_TYPE_IDENTIFIER.equals(key)) {
            // valueOf throws IllegalArgumentException for a name that is no EventType constant,
            // and getString throws ClassCastException for a non-string value; the catch below
            // handles both.
            type = EventType.valueOf(jsonObject.getString(key));
          } else {
            final EventElementType elementType = EventElementType.getType(key);
            if (null == elementType) {
              throw new IllegalArgumentException("Unknown event element: " + key);
            }
            elements.put(elementType, jsonObject.getString(key));
          }
        }

        if (null == type) {
          throw new IllegalArgumentException("Event without type: " + jsonObject);
        }
        events.add(new ConcreteEvent(type, elements));
      }
    } catch (final RuntimeException e) {
      JsonConfig.close(jsonReader);
      throw e;
    }
  }

  public List<ConcreteEvent> getEvents() {
    return Collections.unmodifiableList(events);
  }

  public void close() {
    JsonConfig.close(jsonReader);
  }
}
