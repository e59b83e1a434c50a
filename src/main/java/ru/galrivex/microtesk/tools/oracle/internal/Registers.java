package ru.galrivex.microtesk.tools.oracle.internal;

import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonReader;
import javax.json.JsonReaderFactory;
import javax.json.JsonValue;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.microtesk.utils.JsonConfig;

/**
 * The {@link Registers} returns the {@link Item} by register name from trace
 * event.
 */
public class Registers {

  /** Oracle trace tool configuration filename. */
  public static final String REGISTERS_DESCRIPTION = "oracle_trace_registers.json"; // NON-NLS

  /** Mask value used when the register has no mask (all bits set). */
  public static final long DEFAULT_MASK = -1L;

  /** Keys for the configuration file. */
  private static final String REGISTER_REGEX = "RegisterRegEx";
  private static final String MEMORY_DEVICE = "MemoryDevice";
  private static final String MEMORY_MASK_DEVICE = "MemoryMaskDevice";
  private static final String FRAME_DEPENDENCE = "FrameDependence";
  private static final String INDEX_START = "IndexStart";
  private static final String INDEX_END = "IndexEnd";

  /**
   * The path to the configuration file with registers for trace matching.
   */
  private final String resourcePath;

  public String getResourcePath() {
    return resourcePath;
  }

  /**
   * The list with register from configuration file for trace matching.
   */
  private final List<Item> oracleItems;

  /**
   * Constructor.
   *
   * @param resourcePath path to the configuration file with registers for trace
   *        matching.
   */
  public Registers(String resourcePath) {
    this.oracleItems = new ArrayList<Item>();
    this.resourcePath = resourcePath;

    createRegistersList();
  }

  private void createRegistersList() {
    final String fileName = this.resourcePath;

    Logger.debug("The names of the oracle registers are loaded from the file: '%s'", fileName);

    final JsonReaderFactory factory = Json.createReaderFactory(JsonConfig.getConfig());

    try (JsonReader jsonReader = factory.createReader(new FileReader(fileName))) {
      final JsonArray jsonArray = jsonReader.readArray();

      for (JsonValue jsonValue : jsonArray) {
        final JsonObject jsonObject = jsonValue.asJsonObject();
        // RegisterRegEx, MemoryDevice and FrameDependence are required, and a missing key makes
        // the JSON library throw.
        final String registerRegex = jsonObject.getString(REGISTER_REGEX);
        final String memoryName = jsonObject.getString(MEMORY_DEVICE);
        boolean memoryMaskUse = false;
        String memoryMaskName = null;
        // Masking is turned on only by the presence of the MemoryMaskDevice key.
        if (jsonObject.containsKey(MEMORY_MASK_DEVICE)) {
          memoryMaskUse = true;
          memoryMaskName = jsonObject.getString(MEMORY_MASK_DEVICE);
        }
        final boolean frameDependence = jsonObject.getBoolean(FRAME_DEPENDENCE);
        // IndexStart and IndexEnd are JSON strings, not numbers. parseInt takes decimal only and
        // throws NumberFormatException otherwise.
        final Integer indexStart = Integer.parseInt(jsonObject.getString(INDEX_START));
        final Integer indexEnd = Integer.parseInt(jsonObject.getString(INDEX_END));

        oracleItems.add(new RegisterMode(registerRegex, memoryName, memoryMaskUse, memoryMaskName, frameDependence, indexStart, indexEnd));
      }

    } catch (IOException e) {
      // Only IOException is caught here, and it is rethrown unchecked. JSON and number errors
      // propagate out of the constructor as well.
      throw new UncheckedIOException(
          String.format("Cannot read oracle registers file: '%s'", fileName), e);
    }
  }

  /**
   * Returns the {@link Item} from trace event.
   *
   * @param traceItem the name of trace item from trace file.
   * @return the item from configuration file.
   */
  public Item recognizeItem(String traceItem) {
    // Items are tried in file order and the first regex match wins, so entries with overlapping
    // patterns must be ordered from most to least specific.
    for (Item item : oracleItems) {
      if (item.check(traceItem)) {
        return item;
      }
    }

    throw new NoSuchElementException(String.format("Trace item: '%s' cannot be recognized.", traceItem));
  }
}
