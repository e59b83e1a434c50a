/*
 * Runs the oracle tool on PowerPC programs paired with trace files and checks the oracle.log lines
 * it leaves, mostly through the launcher in-process and once in a separate JVM. setUp makes fresh
 * program, trace and output folders and reads the example sum trace, which tests alter to get
 * failing or shortened traces. writePair writes the sum program, its settings JSON and a trace
 * under one name. runFull wires the adapter, event list and simulator by hand to call
 * OracleSimulator.runFull directly.
 */
package ru.galrivex.microtesk.tools.oracle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.Launcher;
import ru.galrivex.microtesk.model.powerpc.mmu.sim.MEM;
import ru.galrivex.microtesk.model.powerpc.mmu.sim.PA;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.tools.PowerPcPrograms;
import ru.galrivex.microtesk.tools.adapter.Adapter;
import ru.galrivex.microtesk.tools.adapter.trace.EventListReader;
import ru.galrivex.microtesk.tools.oracle.matcher.EventList;
import ru.galrivex.microtesk.tools.simulator.ProgramImage;
import ru.galrivex.microtesk.tools.simulator.ProgramReaderFactory;
import ru.galrivex.microtesk.tools.simulator.ProgramSimulator;
import ru.galrivex.microtesk.tools.simulator.SimulatorSettings;
import ru.galrivex.microtesk.tools.simulator.memory.MemoryFactory;

/**
 * The oracle on the program addi r1, r0, 5; addi r2, r1, 3; add r3, r1, r2 (the example sum.bin)
 * and traces of it.
 */
public final class OracleToolTest {
  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  private Path programs;
  private Path traces;
  private Path out;
  private String resourceDir;
  private Path example;
  private String trace;

  @Before
  public void setUp() throws Exception {
    programs = folder.newFolder("programs").toPath();
    traces = folder.newFolder("traces").toPath();
    out = folder.newFolder("out").toPath();
    // The classpath's powerpc resource folder, passed as the last launcher argument and to the
    // adapter and settings in runFull.
    resourceDir = Paths.get(getClass().getClassLoader().getResource("powerpc").toURI()).toString();
    example = Paths.get(getClass().getClassLoader().getResource("examples/powerpc").toURI());
    trace = Files.readString(example.resolve("sum.trace"));
  }

  private void writePair(final String name, final String text) throws Exception {
    // The binary is always the sum program, so paired programs differ only by their trace text.
    PowerPcPrograms.writeSum(programs.resolve(name + ".bin"));
    // The settings name main.json and memory.json, which writePair does not create in the programs
    // folder.
    Files.writeString(programs.resolve(name + ".bin.json"),
        "{\"file_main_address\": \"main.json\", \"file_memory_paths\": \"memory.json\"}");
    Files.writeString(traces.resolve(name + ".trace"), text);
  }

  private List<String> log() throws Exception {
    // Drops a trailing parenthesized part from each line, so "Program p.bin - OK (x)" compares as
    // "Program p.bin - OK".
    return Files.readAllLines(out.resolve(Oracle.ORACLE_OUTPUT_DIRECTORY).resolve("oracle.log"))
        .stream().map(line -> line.replaceAll(" \\(.*\\)$", "")).collect(Collectors.toList());
  }

  @Test
  public void oracleAcceptsTheTraceOfItsProgram() throws Exception {
    assertTrue(Launcher.run("--tool", "oracle", "--output-dir", out.toString(), "powerpc",
        example.resolve("sum.bin").toString(), example.resolve("sum.trace").toString(), resourceDir));
    assertEquals(List.of("Program sum.bin - OK"), log());
  }

  @Test
  public void oracleRunsAFolderOfPairsAndLogsEach() throws Exception {
    writePair("p", trace);
    // q's trace reports r2 as 9 where the program computes 5 + 3 = 8, so q fails.
    writePair("q", trace.replace("r2 00000008", "r2 00000009"));
    // The trace may leave out instructions: here addi r2 and its register event.
    writePair("s", trace.replaceAll("0 IA 0+4 .*\n0 R r2 0+8\n", ""));

    // The launcher returns false when any program in the folder fails, and the log ends with a
    // statistics line over all three.
    assertFalse(Launcher.run("--tool", "oracle", "--output-dir", out.toString(),
        "--run-all-programs", "powerpc", programs.toString(), traces.toString(), resourceDir));
    assertEquals(List.of(
        "Program p.bin - OK",
        "Program q.bin - failed",
        "Program s.bin - OK",
        "Statistics: all = 3, ok = 2, failed = 1"), log());
  }

  @Test
  public void oracleKeepsTheLinesLoggedBeforeAnError() throws Exception {
    writePair("p", trace);
    writePair("q", trace);
    // Without q's settings JSON the run throws UncheckedIOException partway; p is handled first
    // and its line stays in the log.
    Files.delete(programs.resolve("q.bin.json"));

    assertThrows(UncheckedIOException.class, () -> Launcher.run("--tool", "oracle", "--output-dir",
        out.toString(), "--run-all-programs", "powerpc", programs.toString(), traces.toString(),
        resourceDir));
    assertEquals(List.of("Program p.bin - OK"), log());
  }

  /**
   * The program is named without a directory, from the folder that holds it: the launcher runs in
   * a JVM of its own, started there.
   */
  @Test
  public void oracleTakesAProgramNameWithoutADirectory() throws Exception {
    writePair("p", trace);
    // Same java binary and classpath as this test, with the working directory set to programs so
    // the bare name p.bin resolves there; all output goes to a file.
    final Process process = new ProcessBuilder(
        Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"), Launcher.class.getName(),
        "--tool", "oracle", "--output-dir", out.toString(), "powerpc", "p.bin",
        traces.resolve("p.trace").toString(), resourceDir)
        .directory(programs.toFile())
        .redirectErrorStream(true)
        .redirectOutput(folder.newFile("oracle.txt"))
        .start();

    // Exit code 0 is the child launcher's success.
    assertEquals(0, process.waitFor());
    assertEquals(List.of("Program p.bin - OK"), log());
  }

  /**
   * lwzx r1, r0, r4 reads the word at 4 that the memory file puts in the cell 0; stw r1, 16(r0)
   * and lwzx r2, r0, r4 store it in the cell 2 and load it back, all through the MMU.
   */
  @Test
  public void programStoresAndLoadsThroughTheMmu() throws Exception {
    // Arguments follow the declaration order, so stw takes the source register, the displacement
    // 16 and the base r0.
    final Path program = PowerPcPrograms.write(programs.resolve("m.bin"),
        PowerPcPrograms.image("addi", 4, 0, 4),
        PowerPcPrograms.image("lwzx", 1, 0, 4),
        PowerPcPrograms.image("stw", 1, 16, 0),
        PowerPcPrograms.image("addi", 4, 0, 16),
        PowerPcPrograms.image("lwzx", 2, 0, 4));
    Files.writeString(programs.resolve("m.bin.json"),
        "{\"file_main_address\": \"main.json\", \"file_memory_paths\": \"memory.json\"}");
    Files.writeString(programs.resolve("memory.json"),
        "[{\"structure_type\": \"data\", \"file_name\": \"data.bin\"}]");
    // These eight bytes fill the 64-bit cell 0, read back below as 0x1234567800000000.
    Files.write(programs.resolve("data.bin"), new byte[] {0x12, 0x34, 0x56, 0x78, 0, 0, 0, 0});
    Files.writeString(traces.resolve("m.trace"), String.join("\n",
        "0 IA 0000000000000000 38800004 addi r4, r0, 4", "0 R r4 00000004",
        "0 IA 0000000000000004 7c20202e lwzx r1, r0, r4", "0 R r1 12345678",
        "0 IA 0000000000000008 90200010 stw r1, 16(r0)",
        "0 IA 000000000000000c 38800010 addi r4, r0, 16", "0 R r4 00000010",
        "0 IA 0000000000000010 7c40202e lwzx r2, r0, r4", "0 R r2 12345678", ""));

    assertTrue(Launcher.run("--tool", "oracle", "--output-dir", out.toString(), "powerpc",
        program.toString(), traces.resolve("m.trace").toString(), resourceDir));
    assertEquals(List.of("Program m.bin - OK"), log());
    // The MMU model's memory is read after the run: cell 0 keeps the preloaded data, and physical
    // address 16 holds the stored word in its low 32 bits.
    assertEquals(BitVector.valueOf(0x1234567800000000L, 64),
        MEM.get().getData(new PA(BitVector.valueOf(0, 36))).DATA);
    assertEquals(BitVector.valueOf(0x12345678L, 64),
        MEM.get().getData(new PA(BitVector.valueOf(16, 36))).DATA);
  }

  private boolean runFull(final String name) throws Exception {
    final Options options = Options.parse("--output-dir", out.toString());
    final String program = programs.resolve(name + ".bin").toString();

    final String events =
        new Adapter(options, resourceDir).adapt(traces.resolve(name + ".trace").toString());
    // The reader is closed only after its events are copied into the EventList.
    final EventListReader reader = new EventListReader(events);
    final EventList eventList = new EventList(reader.getEvents());
    reader.close();

    final SimulatorSettings settings = new SimulatorSettings(resourceDir, program, options);
    // The image joins the shared model, the binary reader's program, memory loaded from the
    // settings' memory files, and the settings' parameters.
    final ProgramImage image = new ProgramImage(PowerPcPrograms.MODEL,
        ProgramReaderFactory.getBinaryProgramReader(PowerPcPrograms.MODEL, options, program).getProgram(),
        MemoryFactory.newMemory("powerpc", settings.getMemoryFiles()),
        settings.getSimulatorParameters());

    return new OracleSimulator(eventList, new ProgramSimulator(image), resourceDir).runFull();
  }

  @Test
  public void fullMatchingFollowsEveryInstruction() throws Exception {
    writePair("p", trace);
    writePair("s", trace.replaceAll("0 IA 0+4 .*\n0 R r2 0+8\n", ""));

    assertTrue(runFull("p"));
    // s skips addi r2, which the launcher run accepts, yet full matching rejects it while the
    // complete trace of p passes.
    assertFalse(runFull("s"));
  }
}
