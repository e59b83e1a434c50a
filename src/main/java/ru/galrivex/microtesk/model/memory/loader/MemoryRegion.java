/*
 * Describes which part of a model's memory takes the files of one type, and reads a list of such
 * descriptions from a JSON file. loadMemoryRegions opens the file through JsonConfig and reads one
 * array. It closes the reader before walking the array, then builds one region per object, so each
 * passes the constructor's checks. Regions compare by all three fields, so the returned set drops
 * an exact repeat and keeps first-read order for the rest.
 */
package ru.galrivex.microtesk.model.memory.loader;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonReader;
import javax.json.JsonValue;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.utils.JsonConfig;

/**
 * A part of a model's memory that takes the contents of the memory files of one type, from the
 * element of the given index on.
 */
public final class MemoryRegion {
  /**
   * Keys looked up in each JSON object. A missing key or a non-string value makes getString throw,
   * so all three must be present as strings.
   */
  public static final String MEMORY_NAME_TAG = "memory_name";
  public static final String TYPE_TAG = "type";
  public static final String START_INDEX_TAG = "start_index";

  private final String memoryName;
  private final String type;
  private final int startIndex;

  public MemoryRegion(final String memoryName, final String type, final int startIndex) {
    InvariantChecks.checkNotNull(memoryName);
    InvariantChecks.checkNotNull(type);
    // A negative index fails here, whether it comes straight from a caller or from decoded JSON
    // text such as "-1".
    InvariantChecks.checkGreaterOrEqZero(startIndex);

    this.memoryName = memoryName;
    this.type = type;
    this.startIndex = startIndex;
  }

  /**
   * Reads a JSON array of regions, e.g.
   * {@code [{"memory_name": "MEM", "type": "data", "start_index": "0x400"}]}; the index is
   * decimal or {@code 0x} hexadecimal text.
   */
  public static Set<MemoryRegion> loadMemoryRegions(final String fileName) {
    InvariantChecks.checkNotNull(fileName);

    final Set<MemoryRegion> result = new LinkedHashSet<>();
    final JsonReader jsonReader = JsonConfig.getJsonReader(fileName);
    final JsonArray regions = jsonReader.readArray();
    // The reader is closed once the whole array is parsed; the loop below only walks values
    // already in memory.
    JsonConfig.close(jsonReader);

    for (final JsonValue value : regions) {
      // asJsonObject throws ClassCastException for an array element that is not an object.
      final JsonObject region = value.asJsonObject();
      // Integer.decode also accepts "#400" and treats a leading 0 as octal, so "010" gives 8. Text
      // outside int range throws NumberFormatException.
      result.add(new MemoryRegion(
          region.getString(MEMORY_NAME_TAG),
          region.getString(TYPE_TAG),
          Integer.decode(region.getString(START_INDEX_TAG))));
    }
    return result;
  }

  public String getMemoryName() {
    return memoryName;
  }

  public String getType() {
    return type;
  }

  public int getStartIndex() {
    return startIndex;
  }

  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof MemoryRegion)) {
      return false;
    }
    final MemoryRegion other = (MemoryRegion) obj;
    // memoryName and type are never null after the constructor, so no null checks are needed here.
    // A null obj fails the instanceof test, and hashCode uses the same three fields.
    return memoryName.equals(other.memoryName)
        && type.equals(other.type)
        && startIndex == other.startIndex;
  }

  @Override
  public int hashCode() {
    return Objects.hash(memoryName, type, startIndex);
  }

  @Override
  public String toString() {
    // The start index prints in hexadecimal, so 1024 shows as 0x400.
    return String.format("memory: %s, type: %s, start index: 0x%x", memoryName, type, startIndex);
  }
}
