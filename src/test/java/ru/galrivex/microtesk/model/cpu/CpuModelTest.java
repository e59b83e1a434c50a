/*
 * Checks the cpu model loaded by name. It prints the model's ISA listing through the launcher. It
 * decodes bit strings into instructions whose syntax, image and effect on the GPR, M and PC
 * storages of a processing element are compared with expected values. It runs a two-instruction
 * binary through the simulator and reads its log, and it shows that an image with a wrong field
 * does not decode. Each test loads its own model and PE, so register and memory state never
 * carries from one test to another.
 */
package ru.galrivex.microtesk.model.cpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.Launcher;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.Model;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.tools.ToolUtils;

public final class CpuModelTest {
  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  /**
   * The string is read in base 2 with a bit width equal to its length, so a 16-character image
   * gives a 16-bit vector; null means no instruction matched.
   */
  private static IsaPrimitive decode(final Model model, final String image) {
    final DecoderResult result =
        model.getDecoder().decode(BitVector.valueOf(image, 2, image.length()));
    return null == result ? null : result.getPrimitive();
  }

  /**
   * Reads one cell through a location load and narrows it to int, which holds the small values
   * these tests use.
   */
  private static int value(final ru.galrivex.microtesk.model.memory.Memory memory, final int index) {
    return memory.access(index).load().bigIntegerValue().intValue();
  }

  @Test
  public void testIsaListing() {
    // The listing goes to System.out, so output is captured in a buffer and the real stream is put
    // back in finally, even if the launcher throws.
    final PrintStream out = System.out;
    final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      assertTrue(Launcher.run("--tool", "isa", "cpu"));
    } finally {
      System.setOut(out);
    }
    final String text = buffer.toString();
    assertTrue(text, text.contains(". alu_instr"));
    assertTrue(text, text.contains("Total operations: 6"));
  }

  @Test
  public void testAluInstructions() {
    final Model model = ToolUtils.loadModel("cpu");
    final PE pe = (PE) model.newPE();
    final TemporaryVariables vars = model.newTempVars();

    pe.GPR.access(1).store(BigInteger.valueOf(5));
    pe.GPR.access(2).store(BigInteger.valueOf(3));
    // Fields: prefix 00, register 000001 (R1), a zero field 00, register 000010 (R2); executing
    // gives 5 + 3 = 8 in R1.
    final IsaPrimitive add = decode(model, "00" + "000001" + "00" + "000010");
    assertEquals("add R1, R2", add.syntax(vars));
    assertEquals("0000000100000010", add.image(vars));
    add.execute(pe, vars);
    assertEquals(8, value(pe.GPR, 1));

    // A left operand outside the register prefix 00 names a memory cell.
    pe.M.access(20).store(BigInteger.valueOf(10));
    // Prefix 01 with 010100 makes the left operand M[20]; R1 still holds 8 from the add, so 10 - 8
    // = 2.
    final IsaPrimitive sub = decode(model, "01" + "010100" + "00" + "000001");
    assertEquals("sub M[20], R1", sub.syntax(vars));
    sub.execute(pe, vars);
    assertEquals(2, value(pe.M, 20));

    // Prefix 10 with register 000011 and 010100 as the source gives mov R3, M[20], copying the 2
    // left by sub.
    final IsaPrimitive mov = decode(model, "10" + "000011" + "00" + "010100");
    assertEquals("mov R3, M[20]", mov.syntax(vars));
    mov.execute(pe, vars);
    assertEquals(2, value(pe.GPR, 3));
  }

  @Test
  public void testJumps() {
    final Model model = ToolUtils.loadModel("cpu");
    final PE pe = (PE) model.newPE();
    final TemporaryVariables vars = model.newTempVars();

    // Prefix 11, register 000100 (R4), target 00010000 (16); with R4 nonzero the branch is not
    // taken and PC only steps past this 16-bit instruction to 2.
    final IsaPrimitive jz = decode(model, "11" + "000100" + "00010000");
    assertEquals("jz R4, <label>16", jz.syntax(vars));
    pe.GPR.access(4).store(BigInteger.ONE);
    jz.execute(pe, vars);
    assertEquals(2, value(pe.PC, 0));
    pe.GPR.access(4).store(BigInteger.ZERO);
    jz.execute(pe, vars);
    assertEquals(16, value(pe.PC, 0));

    // j is ten bits: prefix 01 then the target 00100000, which is 32.
    final IsaPrimitive j = decode(model, "01" + "00100000");
    assertEquals("j <label>32", j.syntax(vars));
    assertEquals("0100100000", j.image(vars));
    j.execute(pe, vars);
    assertEquals(32, value(pe.PC, 0));
  }

  @Test
  public void testTwoInstructionProgramRunsToItsEnd() throws Exception {
    final Path program = folder.getRoot().toPath().resolve("two.bin");
    // The bytes form the images 0102 (add R1, R2) and 4304 (sub R3, R4), at addresses 0 and 2; the
    // simulator names the log after the program file.
    Files.write(program, new byte[] {0x01, 0x02, 0x43, 0x04});
    final Path out = folder.newFolder("out").toPath();
    assertTrue(Launcher.run("--tool", "simulator", "--output-dir", out.toString(),
        "--pc-name", "PC", "cpu", program.toString()));
    assertEquals(List.of("0 IA 0000000000000000 0102 add R1, R2",
        "0 IA 0000000000000002 4304 sub R3, R4"), Files.readAllLines(out.resolve("two.log")));
  }

  @Test
  public void testImageWithoutZeroFieldIsRefused() {
    final Model model = ToolUtils.loadModel("cpu");
    // Same as the add image but with 01 in place of the 00 field, so no instruction matches.
    assertNull(decode(model, "00" + "000001" + "01" + "000010"));
  }
}
