/*
 * Builds the memory element list for a model from the program's memory files. The memory-paths
 * JSON maps structure types to file names, and the model supplies a structure per type and a set
 * of regions. Each region whose type has a file is filled by reading that file as a bit stream and
 * cutting it into elements laid out at consecutive addresses from the region's start.
 */
package ru.galrivex.microtesk.tools.simulator.memory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.memory.loader.MemoryRegion;
import ru.galrivex.microtesk.model.memory.loader.MemoryStructure;
import ru.galrivex.microtesk.model.memory.loader.ParametersLoader;
import ru.galrivex.microtesk.utils.BitStream;

public class ArkIrMemory extends IrMemory {

  public ArkIrMemory(final String modelName, final MemoryFiles memoryFiles) {
    Map<String, String> files = IrMemory.readMemoryFiles(memoryFiles.getMemoryPathsFile());
    files.forEach((key, value) -> Logger.debug("key: %s, value: %s", key, value));

    Path memoryStructureFile = ParametersLoader.getStructurePath(modelName);
    Map<String, MemoryStructure> structure = MemoryStructure.loadMemoryElementStructure(
      memoryStructureFile.toString()
    );

    structure.forEach((key, value) -> Logger.debug("key: %s, value: [%s]", key, value));

    Path memoryRegionsFile = ParametersLoader.getRegionsPath(modelName);
    Set<MemoryRegion> regions = MemoryRegion.loadMemoryRegions(
      memoryRegionsFile.toString()
    );

    regions.forEach(value -> Logger.debug("regions value: [%s]", value));

    for (MemoryRegion region : regions) {
      MemoryStructure targetStructure = structure.get(region.getType());
      int address = region.getStartIndex();
      String memName = region.getMemoryName();
      String memType = region.getType();
      String memFileName = files.get(region.getType());

      // Regions whose type has no entry in the memory-paths file get no elements.
      if (null == memFileName) {
        continue;
      }

      // File names are relative to the program's directory as carried by MemoryFiles.
      Path pathMemFileName = memoryFiles.getSourceDirectory().resolve(memFileName);

      if (Files.exists(pathMemFileName)) {
        Logger.debug("Loads nemory elements from: %s", pathMemFileName);

        try (InputStream source = Files.newInputStream(pathMemFileName)) {
          BitStream bitStream = BitStream.of(source);
          // Each outer pass reads one value per element name of the structure, each getDataSize
          // bits long. With elements [a, b], 16-bit data and a 64-bit file, the region gets a, b,
          // a, b at start, start+1, start+2 and start+3. Emptiness is checked only between whole
          // passes.
          while (!bitStream.isEmpty()) {
            for (String elementName : targetStructure.getElements()) {
              BitVector value = bitStream.read(targetStructure.getDataSize());
              elements.add(
                  new Element(
                      address, 
                      value, 
                      memName, 
                      memType,
                      elementName
                  )
              );
              address++;
            }
          }

        } catch (IOException e) {
          // A read failure is printed and the loop moves on to the next region; elements already
          // added from this file stay in the list.
          e.printStackTrace();
        }
      } else {
        Logger.error("The specified memory file is missing: %s", pathMemFileName.toString());
      }

    }

    elements.forEach(value -> Logger.debug("elements: [%s]", value));
  }
}
