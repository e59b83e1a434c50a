/*
 * Runs the simulator tool through Launcher.run with command-line arguments, then compares the
 * trace log it writes into the output directory line by line. Each expected trace line holds a
 * leading 0 and IA, a 16-digit hex address, the instruction bytes in hex and the disassembled
 * text. The log takes the program file's base name: sum.bin gives sum.log and prog.bin gives
 * prog.log.
 */
package ru.galrivex.microtesk.tools.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.galrivex.microtesk.Launcher;
import ru.galrivex.microtesk.tools.PowerPcPrograms;

public final class SimulatorToolTest {
  /**
   * JUnit gives each test a new temporary directory and deletes it afterwards, so the fixed names
   * prog.bin and out cannot clash between tests.
   */
  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void simulatorRunsAProgramToItsFinalInstructionAndTracesIt() throws Exception {
    // A shared helper writes the program; the expected trace shows three instructions at addresses
    // 0, 4 and 8.
    final Path program = PowerPcPrograms.writeSum(
        folder.getRoot().toPath().resolve("sum.bin"), PowerPcPrograms.image("addi", 1, 0, 9));
    final Path out = folder.newFolder("out").toPath();

    // The expected trace ends with the exact text given to --final-instruction.
    assertTrue(Launcher.run("--tool", "simulator", "--output-dir", out.toString(),
        "--final-instruction", "add r3, r1, r2", "powerpc", program.toString()));

    final List<String> trace = Files.readAllLines(out.resolve("sum.log"));
    assertEquals(List.of(
        "0 IA 0000000000000000 38200005 addi r1, r0, 5",
        "0 IA 0000000000000004 38410003 addi r2, r1, 3",
        "0 IA 0000000000000008 7c611214 add r3, r1, r2"), trace);
  }

  /**
   * mov $1, %AX (32 bits); inc %AX twice (15 bits each, a byte and 7 bits): the last instruction
   * is shorter than the decoder's 57 bits.
   */
  @Test
  public void simulatorRunsX86gnuInstructionsOfOddBitSizesToTheEnd() throws Exception {
    // The addresses advance by 4 and then by 2. The register name is passed through --pc-name, as
    // the riscv case passes PC.
    assertEquals(List.of(
        "0 IA 0000000000000000 b8c80001 mov $1, %AX",
        "0 IA 0000000000000004 40c8 inc %AX",
        "0 IA 0000000000000006 40c8 inc %AX"),
        simulate("x86gnu", "b8c8000181908190", "--pc-name", "IP"));
  }

  /**
   * mov BX, 16; mov AX, [BX]: the memory operand's decoder reads no bits of its own.
   */
  @Test
  public void simulatorRunsAnX86MoveFromMemoryAtBx() throws Exception {
    // The second instruction's three bytes are printed together and start at address 4.
    assertEquals(List.of(
        "0 IA 0000000000000000 bbcb0010 mov BX, 16",
        "0 IA 0000000000000004 3e8b07 mov AX, word DS:[BX]"),
        simulate("x86", "bbcb00103e8b07", "--pc-name", "IP"));
  }

  /**
   * addi ra, ra, 1; jal zero, -4: stopped by its execution limit, the run keeps its trace.
   */
  @Test
  public void simulatorKeepsTheTraceOfARunStoppedByTheExecutionLimit() throws Exception {
    // Launcher.run throws here, so simulate never reaches its own read of the log.
    assertThrows(RuntimeException.class,
        () -> simulate("riscv", "00108093ffdff06f", "--pc-name", "PC", "--execution-limit", "1"));
    final String loop = "0 IA 0000000000000000 00108093 addi ra, ra, 1";
    final String jump = "0 IA 0000000000000004 ffdff06f jal zero, 0xffffe";
    // The path repeats the one simulate builds from out and prog.log, because that method did not
    // return.
    assertEquals(List.of(loop, jump, loop, jump),
        Files.readAllLines(folder.getRoot().toPath().resolve("out/prog.log")));
  }

  /**
   * Writes the hex as raw bytes to prog.bin and runs the tool on it. The tool options come first,
   * then the extra options, and the model name and program path come last. It returns the lines of
   * the resulting log, and because the file names are fixed it is meant to be called once per
   * test.
   */
  private List<String> simulate(final String model, final String hex, final String... options)
      throws Exception {
    final Path program =
        Files.write(folder.getRoot().toPath().resolve("prog.bin"), HexFormat.of().parseHex(hex));
    final Path out = folder.getRoot().toPath().resolve("out");
    // The list is copied into an ArrayList because List.of gives an immutable list and the options
    // are appended below.
    final List<String> args =
        new ArrayList<>(List.of("--tool", "simulator", "--output-dir", out.toString()));
    args.addAll(List.of(options));
    args.addAll(List.of(model, program.toString()));
    assertTrue(Launcher.run(args.toArray(new String[0])));
    return Files.readAllLines(out.resolve("prog.log"));
  }
}
