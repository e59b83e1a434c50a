package ru.galrivex.microtesk.tools.adapter.trace;

import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import javax.json.JsonObject;
import javax.json.JsonReader;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.microtesk.utils.JsonConfig;

/**
 * The part patterns of the element types: a JSON object that maps an element type to the regular
 * expression of its text, which narrows what the event template found (its first group, or whole
 * match). A file that cannot be read gives no part patterns.
 */
public final class EventElementPart {
  private final Map<EventElementType, String> elementPartPatterns =
      new EnumMap<>(EventElementType.class);

  public EventElementPart(final String inputFile) {
    final JsonReader jsonReader;
    try {
      jsonReader = JsonConfig.getJsonReader(inputFile);
    } catch (final UncheckedIOException e) {
      Logger.warning("Oracle tool: failed to read json file '%s': %s", inputFile, e.getMessage());
      return;
    }

    final JsonObject jsonObject = jsonReader.readObject();
    JsonConfig.close(jsonReader);
    for (final String key : jsonObject.keySet()) {
      final EventElementType type = EventElementType.getType(key);
      if (null == type) {
        throw new IllegalArgumentException(String.format(
            "Oracle tool: failed to get '%s' for string: \"%s\"",
            EventElementType.class.getSimpleName(), key));
      }
      elementPartPatterns.put(type, jsonObject.getString(key));
    }
  }

  public Map<EventElementType, String> getElementPartPatterns() {
    return Collections.unmodifiableMap(elementPartPatterns);
  }
}
