/*
 * Loads event templates from a JSON array file in the resource directory, turning each object's
 * keys into an event type plus a list of element patterns. The constructor first builds an
 * EventElementPart from the element template file beside it. It must come first because each
 * template is also given the part patterns defined there for the element types it uses. Templates
 * accumulate in one list, which getEvents returns. An I/O failure is logged and leaves the list
 * holding whatever had been read up to that point.
 */
package ru.galrivex.microtesk.tools.adapter.trace;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonReader;
import javax.json.JsonReaderFactory;
import javax.json.JsonValue;

import ru.galrivex.castle.util.FileUtils;
import ru.galrivex.castle.util.Logger;

public class EventTemplateReader {

  private static final String EVENTS_FILE_NAME = "trace_adapter_event_template.json";
  private static final String ELEMENTS_FILE_NAME = "trace_adapter_element_template.json";

  private List<EventTemplate> eventsList;
  EventElementPart eventElementPart;

  public EventTemplateReader(String inputResourceDir) {
    final String traceEventElements = inputResourceDir + File.separator + ELEMENTS_FILE_NAME;
    final String traceEvents = inputResourceDir + File.separator + EVENTS_FILE_NAME;

    eventsList = new ArrayList<>();
    // Must exist before readEventsFromFile runs, because getElementPartPattern reads its patterns
    // for every template.
    eventElementPart = new EventElementPart(traceEventElements);

    readEventsFromFile(traceEvents);
  }

  public List<EventTemplate> getEvents() {
    return eventsList;
  }

  /**
   * Each array element must be an object whose values are strings. The EventType key picks the
   * event type, and every other key must name an EventElementType, otherwise
   * IllegalArgumentException is thrown. The list returned is the eventsList field itself.
   */
  private List<EventTemplate> readEventsFromFile(final String inputTemplateFile) {
    JsonReaderFactory factory = Json.createReaderFactory(null);

    try (JsonReader jsonReader = factory.createReader(new FileReader(inputTemplateFile))) {

      final JsonArray jsonArray = jsonReader.readArray();

      Logger.debug("Read from json file: %s", FileUtils.getShortFileName(inputTemplateFile));
      for (JsonValue jsonValue : jsonArray) {

        final JsonObject jsonObject = jsonValue.asJsonObject();
        final Set<String> keySet = jsonObject.keySet();

        List<EventElementPattern> eventElements = new ArrayList<EventElementPattern>();
        // Stays null when an object has no EventType key, and the template is still added with a
        // null type.
        EventType type = null;
        for (String key : keySet) {
          // getString fails on a value that is not a JSON string, which stops the whole read.
          final String value = jsonObject.getString(key);

          if (EventType.EVENT_TYPE_IDENTIFIER.equals(key)) {
            // valueOf matches constant names exactly, so "instruction" in lower case throws
            // IllegalArgumentException.
            type = EventType.valueOf(value);

          } else {
            if (null == EventElementType.getType(key)) {
              final String className = EventElementType.class.getSimpleName();
              Logger.error("Oracle tool: failed to get '%s' for string: \"%s\"", className, key);
              throw new IllegalArgumentException(String.format(
                  "Oracle tool: failed to get '%s' for string: \"%s\"", className, key));
            }

            final EventElementPattern eventElement =
                new EventElementPattern(EventElementType.getType(key), value);

            Logger.debug("   '%s' ", eventElement);
            eventElements.add(eventElement);
          }
        }

        final Map<EventElementType, String> eventElementsPartPatterns =
            getElementPartPattern(eventElements);

        eventsList.add(new EventTemplate(type, eventElements, eventElementsPartPatterns));
        Logger.debug("Adds the %s", eventsList.get(eventsList.size() - 1));
      }
    } catch (IOException e) {
      Logger.warning("Oracle tool: failed to read json file '%s': %s",
          inputTemplateFile,
          e.toString());

      e.printStackTrace();
    }

    return eventsList;
  }

  /**
   * For each element type of the template that has an entry among the element-part patterns,
   * copies that entry into the result. Types without an entry are left out, so the map can be
   * smaller than the element list.
   */
  private Map<EventElementType, String> getElementPartPattern(
      List<EventElementPattern> eventElements) {

    Map<EventElementType, String> elementsRegExp = new HashMap<>();
    final Map<EventElementType, String> eventElementPartPatterns =
        eventElementPart.getElementPartPatterns();

    for (EventElementPattern element : eventElements) {

      final EventElementType elementType = element.getType();
      if (eventElementPartPatterns.containsKey(elementType)) {
        elementsRegExp.put(elementType, eventElementPartPatterns.get(elementType));
        
        Logger.debug("(class: %s) For event to '%s' field adds RegExps: '%s'.",
            this.getClass().getSimpleName(), 
            elementType.name(),
            eventElementPart.getElementPartPatterns().get(elementType));
      }
    }

    return elementsRegExp;
  }
}
