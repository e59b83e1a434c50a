/*
 * Pairs the JSON file that lists memory files with the directory those file names are resolved
 * against when the memory is loaded.
 */
package ru.galrivex.microtesk.tools.simulator.memory;

import java.nio.file.Path;

public class MemoryFiles {
  private final Path memoryPathsFile;
  private final Path sourceDirectory;

  public MemoryFiles(Path memoryPathsFile, Path sourceDirectory) {
    this.memoryPathsFile = memoryPathsFile;
    this.sourceDirectory = sourceDirectory;
  }

  public Path getMemoryPathsFile() {
    return memoryPathsFile;
  }

  public Path getSourceDirectory() {
    return sourceDirectory;
  }
}
