package ru.galrivex.microtesk.tools.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.galrivex.microtesk.Launcher;
import ru.galrivex.microtesk.tools.PowerPcPrograms;

public final class SimulatorToolTest {
  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void simulatorRunsAProgramToItsFinalInstructionAndTracesIt() throws Exception {
    final Path program = PowerPcPrograms.writeSum(
        folder.getRoot().toPath().resolve("sum.bin"), PowerPcPrograms.image("addi", 1, 0, 9));
    final Path out = folder.newFolder("out").toPath();

    assertTrue(Launcher.run("--tool", "simulator", "--output-dir", out.toString(),
        "--final-instruction", "add r3, r1, r2", "powerpc", program.toString()));

    final List<String> trace = Files.readAllLines(out.resolve("sum.log"));
    assertEquals(List.of(
        "0 IA 0000000000000000 38200005 addi r1, r0, 5",
        "0 IA 0000000000000004 38410003 addi r2, r1, 3",
        "0 IA 0000000000000008 7c611214 add r3, r1, r2"), trace);
  }
}
