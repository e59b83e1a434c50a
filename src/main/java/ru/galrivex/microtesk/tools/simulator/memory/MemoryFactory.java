/*
 * Chooses the memory implementation by whether the program's memory-paths file exists: if it does,
 * elements are loaded from the files it lists, otherwise an empty memory with no elements is
 * returned.
 */
package ru.galrivex.microtesk.tools.simulator.memory;

import java.nio.file.Files;

import ru.galrivex.castle.util.Logger;

public class MemoryFactory {

  public static IrMemory newMemory(final String modelName, final MemoryFiles memoryFiles) {
    Logger.debug(
      "Path to JSON file containing the program memory files: %s",
      memoryFiles.getMemoryPathsFile()
    );

    if (Files.exists(memoryFiles.getMemoryPathsFile())) {
      return new ArkIrMemory(modelName, memoryFiles);
    }

    return newEmptyMemory();
  }

  public static IrMemory newEmptyMemory() {
    return new EmptyMemory();
  }

  private static final class EmptyMemory extends IrMemory {}
}
