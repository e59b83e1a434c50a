package ru.galrivex.microtesk.tools.oracle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.galrivex.microtesk.Launcher;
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
    resourceDir = Paths.get(getClass().getClassLoader().getResource("powerpc").toURI()).toString();
    example = Paths.get(getClass().getClassLoader().getResource("examples/powerpc").toURI());
    trace = Files.readString(example.resolve("sum.trace"));
  }

  private void writePair(final String name, final String text) throws Exception {
    PowerPcPrograms.writeSum(programs.resolve(name + ".bin"));
    Files.writeString(programs.resolve(name + ".bin.json"),
        "{\"file_main_address\": \"main.json\", \"file_memory_paths\": \"memory.json\"}");
    Files.writeString(traces.resolve(name + ".trace"), text);
  }

  private List<String> log() throws Exception {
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
    writePair("q", trace.replace("r2 00000008", "r2 00000009"));
    // The trace may leave out instructions: here addi r2 and its register event.
    writePair("s", trace.replaceAll("0 IA 0+4 .*\n0 R r2 0+8\n", ""));

    assertFalse(Launcher.run("--tool", "oracle", "--output-dir", out.toString(),
        "--run-all-programs", "powerpc", programs.toString(), traces.toString(), resourceDir));
    assertEquals(List.of(
        "Program p.bin - OK",
        "Program q.bin - failed",
        "Program s.bin - OK",
        "Statistics: all = 3, ok = 2, failed = 1"), log());
  }

  private boolean runFull(final String name) throws Exception {
    final Options options = Options.parse("--output-dir", out.toString());
    final String program = programs.resolve(name + ".bin").toString();

    final String events =
        new Adapter(options, resourceDir).adapt(traces.resolve(name + ".trace").toString());
    final EventListReader reader = new EventListReader(events);
    final EventList eventList = new EventList(reader.getEvents());
    reader.close();

    final SimulatorSettings settings = new SimulatorSettings(resourceDir, program, options);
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
    assertFalse(runFull("s"));
  }
}
