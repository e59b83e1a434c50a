package ru.galrivex.microtesk.model.memory.loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.json.JsonObject;
import javax.json.JsonReader;
import javax.json.JsonString;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.utils.JsonConfig;

/**
 * The layout of a memory file of one type: the names of the elements that follow each other in
 * it, each of {@code data_size} bits.
 */
public final class MemoryStructure {
  public static final String DATA_SIZE_TAG = "data_size";
  public static final String ELEMENTS_TAG = "elements";

  private final int dataSize;
  private final List<String> elements;

  public MemoryStructure(final int dataSize, final List<String> elements) {
    InvariantChecks.checkGreaterThanZero(dataSize);
    InvariantChecks.checkNotEmpty(elements);

    this.dataSize = dataSize;
    this.elements = Collections.unmodifiableList(elements);
  }

  /**
   * Reads a JSON object that maps each type to its structure, e.g.
   * {@code {"data": {"data_size": 32, "elements": ["word"]}}}.
   */
  public static Map<String, MemoryStructure> loadMemoryElementStructure(final String fileName) {
    InvariantChecks.checkNotNull(fileName);

    final Map<String, MemoryStructure> result = new LinkedHashMap<>();
    final JsonReader jsonReader = JsonConfig.getJsonReader(fileName);
    final JsonObject jsonObject = jsonReader.readObject();
    JsonConfig.close(jsonReader);

    for (final String type : jsonObject.keySet()) {
      final JsonObject structure = jsonObject.getJsonObject(type);
      final List<String> elements = new ArrayList<>();
      for (final JsonString element :
          structure.getJsonArray(ELEMENTS_TAG).getValuesAs(JsonString.class)) {
        elements.add(element.getString());
      }
      result.put(type, new MemoryStructure(structure.getInt(DATA_SIZE_TAG), elements));
    }
    return result;
  }

  public int getDataSize() {
    return dataSize;
  }

  public List<String> getElements() {
    return elements;
  }

  @Override
  public String toString() {
    return String.format("data size: %d, elements: %s", dataSize, elements);
  }
}
