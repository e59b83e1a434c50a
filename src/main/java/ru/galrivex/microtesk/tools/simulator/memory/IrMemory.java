/*
 * Base for loaded program memory: subclasses fill the shared elements list during construction,
 * and readMemoryFiles parses the JSON that names a file for each memory structure type.
 */
package ru.galrivex.microtesk.tools.simulator.memory;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonReader;
import javax.json.JsonValue;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.utils.JsonConfig;

public abstract class IrMemory {

  public static final String MEMORY_FILE_NAME_TAG = "file_name";

  protected List<Element> elements = new ArrayList<>();

  /**
   * Expects a JSON array of objects, each holding structure_type and file_name; a repeated
   * structure_type keeps the last file name. The reader is closed even when parsing fails.
   */
  public static Map<String, String> readMemoryFiles(Path memoryPaths) {
    InvariantChecks.checkNotNull(memoryPaths);

    JsonReader jsonReader = JsonConfig.getJsonReader(memoryPaths.toString());
 
    Map<String, String> map = new HashMap<>();

    try {
      JsonArray jsonArray = jsonReader.readArray();
      for (JsonValue jsonValue : jsonArray) {
        JsonObject jsonObject = jsonValue.asJsonObject();

        String memoryStructure = jsonObject.getString("structure_type");
        String memoryFileName = jsonObject.getString(MEMORY_FILE_NAME_TAG);

        map.put(memoryStructure, memoryFileName);
      }
    } finally {
      JsonConfig.close(jsonReader);
    }

    return map;
  }

  /**
   * Returns the live list, not a copy.
   */
  public List<Element> getElements() {
    return elements;
  }

  @Override
  public String toString() {
    return String.format("Elements for memory: %s", elements.size());
  }
}
