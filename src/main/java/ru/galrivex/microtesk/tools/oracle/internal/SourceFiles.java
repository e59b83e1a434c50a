package ru.galrivex.microtesk.tools.oracle.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A program and the trace that the oracle compares it with.
 */
public final class SourceFiles {
  public final String inputProgram;
  public final String inputTrace;

  public SourceFiles(final String inputProgram, final String inputTrace) {
    InvariantChecks.checkNotNull(inputProgram);
    InvariantChecks.checkNotNull(inputTrace);

    this.inputProgram = inputProgram;
    this.inputTrace = inputTrace;
  }

  public String getInputProgram() {
    return inputProgram;
  }

  public String getInputTrace() {
    return inputTrace;
  }

  /**
   * For one pair, the two files themselves. For all programs, the two are folders: each trace of
   * the trace folder, in name order, pairs with the program of the same name without extension
   * ("a.trace" with "a.bin"); a trace without a program is left out.
   */
  public static List<SourceFiles> getComparedFilesGroup(
      final String inputProgram,
      final String inputTrace,
      final boolean allPrograms) {
    InvariantChecks.checkNotNull(inputProgram);
    InvariantChecks.checkNotNull(inputTrace);

    final List<SourceFiles> result = new ArrayList<>();
    if (!allPrograms) {
      result.add(new SourceFiles(inputProgram, inputTrace));
      return result;
    }

    final File[] programs = listFiles(inputProgram);
    for (final File trace : listFiles(inputTrace)) {
      final String baseName = getBaseName(trace.getName());
      File program = null;
      for (final File candidate : programs) {
        if (getBaseName(candidate.getName()).equals(baseName)) {
          program = candidate;
          break;
        }
      }

      if (null == program) {
        Logger.warning("No program for the trace %s", trace);
      } else {
        result.add(new SourceFiles(program.getPath(), trace.getPath()));
      }
    }
    return result;
  }

  private static File[] listFiles(final String dirName) {
    final File[] files = new File(dirName).listFiles(File::isFile);
    if (null == files) {
      throw new IllegalArgumentException("Not a folder: " + dirName);
    }
    Arrays.sort(files);
    return files;
  }

  private static String getBaseName(final String fileName) {
    final int dot = fileName.lastIndexOf('.');
    return dot > 0 ? fileName.substring(0, dot) : fileName;
  }

  @Override
  public String toString() {
    return String.format("%s : %s", inputProgram, inputTrace);
  }
}
