/*
 * Checks how the oracle's simulation settles its parameters, program settings and memory contents
 * from JSON files and command-line options. SimulatorParametersFactory takes a parameters file,
 * optionally a main-address file, and the options; a missing parameters file leaves the options
 * and defaults. SimulatorSettings reads a program's own settings file beside the program and
 * resolves the files it names against that folder. MemoryFactory reads the memory paths file and
 * turns each named data file into 64-bit cell elements.
 */
package ru.galrivex.microtesk.tools.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.tools.simulator.memory.Element;
import ru.galrivex.microtesk.tools.simulator.memory.IrMemory;
import ru.galrivex.microtesk.tools.simulator.memory.MemoryFactory;
import ru.galrivex.microtesk.tools.simulator.memory.MemoryFiles;
import ru.galrivex.microtesk.tools.simulator.settings.SimulatorParameters;
import ru.galrivex.microtesk.tools.simulator.settings.SimulatorParametersFactory;

/**
 * The settings that the oracle's simulation reads: the shipped PowerPC resource directory, a
 * program's own settings files, and the memory files they name.
 */
public final class SimulatorSettingsTest {
  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  private static Path resourceDir() throws Exception {
    return Paths.get(SimulatorSettingsTest.class.getClassLoader().getResource("powerpc").toURI());
  }

  private Path write(final String name, final String text) throws IOException {
    return Files.writeString(folder.getRoot().toPath().resolve(name), text);
  }

  @Test
  public void parametersComeFromTheCommandLineWithoutTheirFile() throws Exception {
    final Options options = Options.parse("--pc-name", "PC", "--execution-limit", "7");
    // none.json does not exist, so both values come from the options and the end address stays 0.
    final SimulatorParameters parameters = SimulatorParametersFactory.newSimulatorParameters(
        folder.getRoot().toPath().resolve("none.json"), options);

    assertEquals("PC", parameters.getPcName());
    assertEquals(7, parameters.getInstrLimit());
    assertEquals(0, parameters.getEndAddress());
  }

  @Test
  public void parametersComeFromTheFileWithOrWithoutMainAddresses() throws Exception {
    final Options options = Options.parse("--pc-name", "PC");
    // The shipped defaults file supplies the PC name CIA and the limit 1000.
    final Path defaults = resourceDir().resolve("simulator_program_settings_default.json");
    final Path main = write("main.json", "{\"start_address\": \"0x10\", \"end_address\": \"32\"}");

    final SimulatorParameters withMain =
        SimulatorParametersFactory.newSimulatorParameters(defaults, main, options);
    // The file's CIA is kept although the options give PC.
    assertEquals("CIA", withMain.getPcName());
    assertEquals(1000, withMain.getInstrLimit());
    // "0x10" parses as hex to 16, and "32" as decimal.
    assertEquals(16, withMain.getStartAddress());
    assertEquals(32, withMain.getEndAddress());

    final SimulatorParameters withoutMain = SimulatorParametersFactory.newSimulatorParameters(
        defaults, folder.getRoot().toPath().resolve("none.json"), options);
    assertEquals("CIA", withoutMain.getPcName());
    // Without a main-address file the start address stays 0.
    assertEquals(0, withoutMain.getStartAddress());
  }

  @Test
  public void programSettingsResolveAgainstTheProgramFolder() throws Exception {
    final Path program = write("prog.bin", "");
    // The memory paths name is relative and resolves against the program's folder; the limit 5
    // here replaces the default 1000.
    write("prog.bin.json", "{\"file_main_address\": \"main.json\", "
        + "\"file_memory_paths\": \"memory.json\", \"instruction_execution_limit\": 5}");
    write("main.json", "{\"start_address\": \"0\", \"end_address\": \"0x8\"}");

    final SimulatorSettings settings =
        new SimulatorSettings(resourceDir().toString(), program.toString(), Options.parse());
    assertEquals(folder.getRoot().toPath().resolve("memory.json"), settings.getMemoryPathsFile());

    final SimulatorParameters parameters = settings.getSimulatorParameters();
    assertEquals(5, parameters.getInstrLimit());
    // "0x8" from main.json gives the end address 8.
    assertEquals(8, parameters.getEndAddress());
  }

  @Test(expected = UncheckedIOException.class)
  public void programSettingsNeedTheSimulatorSettingsFile() throws Exception {
    final Path program = write("prog.bin", "");
    // A new empty folder stands as the resource directory, and the constructor throws
    // UncheckedIOException when the simulator settings file is absent.
    new SimulatorSettings(folder.newFolder().toString(), program.toString(), Options.parse());
  }

  @Test
  public void memoryFilesLoadByTheModelsStructureAndRegions() throws Exception {
    final Path dir = folder.getRoot().toPath();
    // A missing memory paths file gives an empty memory.
    assertTrue(MemoryFactory.newMemory("powerpc", new MemoryFiles(dir.resolve("none.json"), dir))
        .getElements().isEmpty());

    // Sixteen bytes make two big-endian 64-bit cells: cell 0 is 0x1234 and cell 1 is
    // FF00000000000001.
    Files.write(dir.resolve("data.bin"), new byte[] {0, 0, 0, 0, 0, 0, 0x12, 0x34, -1, 0, 0, 0, 0, 0, 0, 1});
    final Path paths =
        write("memory.json", "[{\"structure_type\": \"data\", \"file_name\": \"data.bin\"}]");

    final IrMemory memory = MemoryFactory.newMemory("powerpc", new MemoryFiles(paths, dir));
    assertEquals(2, memory.getElements().size());

    final Element second = memory.getElements().get(1);
    assertEquals("MEM", second.getMemoryName());
    // Element addresses count cells, not bytes, so the second cell sits at 1.
    assertEquals(1, second.getAddress());
    assertEquals("FF00000000000001", second.getValue().toHexString());
    assertEquals(0x1234, memory.getElements().get(0).getValue().longValue());
  }
}
