package ru.galrivex.microtesk.model.tracer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import ru.galrivex.castle.util.FileUtils;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Writes the records of a simulation, one a line, to the file {@code <program name>.log} in the
 * directory given to {@link #initialize}. Records come only while the tracer is enabled and its
 * file is open.
 */
public final class Tracer {
  public static final String FILE_EXTENSION = ".log";

  private static String filePath = null;
  private static boolean enabled = false;
  private static PrintWriter writer = null;

  private Tracer() {}

  public static void initialize(final String path, final String programName) {
    InvariantChecks.checkNotNull(path);
    InvariantChecks.checkNotNull(programName);

    closeFile();
    filePath = path + File.separator + programName + FILE_EXTENSION;
  }

  public static String getFilePath() {
    return filePath;
  }

  public static void setEnabled(final boolean value) {
    enabled = value;
  }

  public static void createFile() throws IOException {
    InvariantChecks.checkNotNull(filePath, "Tracer is not initialized");
    closeFile();
    writer = new PrintWriter(new FileWriter(FileUtils.newFile(filePath), false), true);
  }

  public static void addRecord(final Record record) {
    InvariantChecks.checkNotNull(record);
    if (enabled && null != writer) {
      writer.println(record);
    }
  }

  public static void closeFile() {
    if (null != writer) {
      writer.close();
      writer = null;
    }
  }
}
