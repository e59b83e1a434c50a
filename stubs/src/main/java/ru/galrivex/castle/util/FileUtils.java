/*
 * Stands in for the outside library ru.galrivex.castle, which no registry serves: only the
 * members that this program calls.
 */
package ru.galrivex.castle.util;

import java.io.File;
import java.io.IOException;

import ru.galrivex.fortress.util.InvariantChecks;

public final class FileUtils {
  private FileUtils() {}

  /** Returns the file, creating it and its missing parent directories if it does not exist. */
  public static File newFile(final String fileName) throws IOException {
    InvariantChecks.checkNotNull(fileName);
    final File file = new File(fileName);
    final File parent = file.getAbsoluteFile().getParentFile();
    if (null != parent && !parent.exists() && !parent.mkdirs()) {
      throw new IOException("Failed to create directory " + parent);
    }
    if (!file.exists() && !file.createNewFile()) {
      throw new IOException("Failed to create file " + file);
    }
    return file;
  }

  /** Returns the name of the file without its directory path. */
  public static String getShortFileName(final String fileName) {
    InvariantChecks.checkNotNull(fileName);
    return new File(fileName).getName();
  }
}
