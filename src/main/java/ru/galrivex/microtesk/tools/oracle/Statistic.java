/*
 * Writes per-program oracle results and a batch summary to a log file, opened on construction for
 * appending or for overwriting. If opening fails, the stack trace is printed and every later write
 * and close does nothing.
 */
package ru.galrivex.microtesk.tools.oracle;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

import ru.galrivex.castle.util.FileUtils;

public class Statistic {

  private FileWriter logWriter;

  public Statistic(final String logFileFullName, final boolean appendText) {
    try {
      final File logFile = FileUtils.newFile(logFileFullName);
      logWriter = new FileWriter(logFile, appendText);

    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public Statistic(final String logFileFullName) {
    this(logFileFullName, false);
  }

  public void write(final String text) {
    if (logWriter == null) {
      return;
    }
    try {
      logWriter.write(text);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * all is the sum of both counts; for example, 4 and 0 give "all = 4, ok = 4, failed = 0".
   */
  public void writeResult(final int traceSuccess, final int traceFail) {
    write(String.format(
        "Statistics: all = %s, ok = %s, failed = %s%s",
        traceSuccess + traceFail,
        traceSuccess,
        traceFail,
        System.lineSeparator()));
  }

  /**
   * The file line adds the current date and a line separator, while the returned text has neither.
   */
  public String writeSimpleResult(final String program, final boolean result) {

    final String simpleLog = String.format("Program %s - %s",
        FileUtils.getShortFileName(program), (result) ? "OK" : "failed");

    write(String.format("%s (%s)%s",
        simpleLog,
        new Date(),
        System.lineSeparator()));

    return simpleLog;
  }

  /**
   * FileWriter buffers its output, so text written earlier reaches the file only once this is
   * called.
   */
  public void close() {
    if (logWriter == null) {
      return;
    }
    try {
      logWriter.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
