package ru.galrivex.microtesk.utils;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonReader;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Opens the JSON settings files that the tools read.
 */
public final class JsonConfig {
  private JsonConfig() {}

  /**
   * The configuration of the JSON readers: the library's defaults.
   */
  public static Map<String, ?> getConfig() {
    return Collections.emptyMap();
  }

  /**
   * A missing file is reported as an {@link UncheckedIOException}.
   */
  public static JsonReader getJsonReader(final String fileName) {
    InvariantChecks.checkNotNull(fileName);
    try {
      return Json.createReaderFactory(getConfig()).createReader(new FileReader(fileName));
    } catch (final FileNotFoundException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static void close(final JsonReader jsonReader) {
    InvariantChecks.checkNotNull(jsonReader);
    jsonReader.close();
  }
}
