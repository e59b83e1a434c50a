/*
 * Converts a text trace into a JSON array of events. The constructor resolves the output directory
 * and reads the event templates from the resource directory once. adapt reads every trace line,
 * tries the templates in order and turns each match into a JSON object. The file is written only
 * after all lines are read, so a read failure leaves no output file from that call.
 */
package ru.galrivex.microtesk.tools.adapter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObjectBuilder;
import javax.json.JsonWriter;

import ru.galrivex.castle.util.FileUtils;
import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.tools.ToolUtils;
import ru.galrivex.microtesk.tools.adapter.trace.ConcreteEvent;
import ru.galrivex.microtesk.tools.adapter.trace.EventElementType;
import ru.galrivex.microtesk.tools.adapter.trace.EventTemplate;
import ru.galrivex.microtesk.tools.adapter.trace.EventTemplateReader;
import ru.galrivex.microtesk.tools.adapter.trace.EventType;

/**
 * Turns a trace in text into the JSON event list that the oracle reads. Each line becomes the
 * event of the first template of the resource directory that it matches; other lines are left
 * out.
 */
public final class Adapter {
  public static final String ADAPTER_OUTPUT_DIRECTORY = "adapter_output";
  public static final String OUTPUT_FILE_EXTENSION = ".json";

  private final String outputDir;
  private final List<EventTemplate> templates;

  public Adapter(final Options options, final String inputResourceDir) {
    InvariantChecks.checkNotNull(options);
    InvariantChecks.checkNotNull(inputResourceDir);

    // The output goes to the adapter_output subdirectory of the absolute, normalized output
    // directory.
    this.outputDir = ToolUtils.getOutDir(options, ADAPTER_OUTPUT_DIRECTORY);
    this.templates = new EventTemplateReader(inputResourceDir).getEvents();
  }

  /**
   * Returns the name of the event list file written to the adapter's output directory.
   */
  public String adapt(final String inputTrace) {
    InvariantChecks.checkNotNull(inputTrace);

    // The output file is named after the trace's short file name with .json appended.
    final String outputFile = outputDir + File.separator
        + FileUtils.getShortFileName(inputTrace) + OUTPUT_FILE_EXTENSION;
    final JsonArrayBuilder events = Json.createArrayBuilder();
    int count = 0;

    try {
      // The whole trace is read into memory at once, and an unreadable file ends up as an
      // UncheckedIOException.
      for (final String line : Files.readAllLines(Paths.get(inputTrace))) {
        final ConcreteEvent event = match(line);
        if (null == event) {
          Logger.debug("[Adapter] Skipped trace line: %s", line);
          continue;
        }

        final JsonObjectBuilder object = Json.createObjectBuilder();
        // Each object holds the event type name under EVENT_TYPE_IDENTIFIER and each element under
        // its type name, all as strings.
        object.add(EventType.EVENT_TYPE_IDENTIFIER, event.getEventType().name());
        for (final Map.Entry<EventElementType, String> element : event.getElements().entrySet()) {
          object.add(element.getKey().name(), element.getValue());
        }
        events.add(object);
        ++count;
      }

      // Try-with-resources closes the JsonWriter and then the Writer, even when the write fails.
      try (final Writer writer = new FileWriter(FileUtils.newFile(outputFile));
          final JsonWriter jsonWriter = Json.createWriter(writer)) {
        // When no line matches, an empty array is still written.
        jsonWriter.writeArray(events.build());
      }
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }

    Logger.debug("[Adapter] %d events of %s written to %s", count, inputTrace, outputFile);
    return outputFile;
  }

  private ConcreteEvent match(final String line) {
    // Templates are tried in the order the reader returned them and the first non-null match is
    // used, so an earlier template wins over a later one for a line both accept.
    for (final EventTemplate template : templates) {
      final ConcreteEvent event = template.match(line);
      if (null != event) {
        return event;
      }
    }
    return null;
  }
}
