/*
 * Exercises the minimips model end to end through its decoder and processing element. JUnit builds
 * a new instance for each test method, so every test gets a freshly loaded model, processing
 * element and set of temporary variables. decode turns a 32-character binary string into a
 * primitive, or null when no encoding matches. run decodes the string, checks the printed syntax
 * and the regenerated image, then executes on the shared element, so later instructions in a test
 * see the registers, memory and CIA left by earlier ones. value reads one storage cell back as a
 * long for the checks.
 */
package ru.galrivex.microtesk.model.minimips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import org.junit.Test;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.Launcher;
import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.Model;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.memory.Memory;
import ru.galrivex.microtesk.tools.ToolUtils;

public final class MinimipsModelTest {
  private final Model model = ToolUtils.loadModel("minimips");
  /**
   * Cast to the model's own PE class so the tests can reach the GPR, CIA, M and HI storages as
   * fields.
   */
  private final PE pe = (PE) model.newPE();
  /**
   * One set shared by every run call in a test, for printing and for executing alike.
   */
  private final TemporaryVariables vars = model.newTempVars();

  private IsaPrimitive decode(final String image) {
    final DecoderResult result = model.getDecoder().decode(BitVector.valueOf(image, 2, 32));
    return null == result ? null : result.getPrimitive();
  }

  /**
   * Comparing the image with the input string checks that re-encoding reproduces the decoded bits
   * exactly; a null decode makes this throw a NullPointerException instead of failing an
   * assertion.
   */
  private IsaPrimitive run(final String image, final String syntax) {
    final IsaPrimitive instruction = decode(image);
    assertEquals(syntax, instruction.syntax(vars));
    assertEquals(image, instruction.image(vars));
    instruction.execute(pe, vars);
    return instruction;
  }

  /**
   * Results are compared with negatives such as -2, so a cell with its top bit set comes back as a
   * negative long.
   */
  private static long value(final Memory memory, final int index) {
    return memory.access(index).load().bigIntegerValue().longValue();
  }

  @Test
  public void testIsaListing() {
    // The isa tool's output is captured, and the original stream is restored in finally so a
    // failing run cannot leave later tests printing into the buffer.
    final PrintStream out = System.out;
    final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      assertTrue(Launcher.run("--tool", "isa", "minimips"));
    } finally {
      System.setOut(out);
    }
    final String text = buffer.toString();
    assertTrue(text, text.contains(". addiu"));
    assertTrue(text, text.contains("Total operations: 54"));
  }

  @Test
  public void testArithmeticAndMemory() {
    // Fields are opcode, rs, rt and a 16-bit immediate; after one instruction CIA has moved from 0
    // to 4.
    run("001001" + "00000" + "00001" + "0000000000000101", "addiu $1, $0, 5");
    assertEquals(5, value(pe.GPR, 1));
    assertEquals(4, value(pe.CIA, 0));

    run("000000" + "00001" + "00001" + "00010" + "00000" + "100000", "add $2, $1, $1");
    assertEquals(10, value(pe.GPR, 2));

    // The store to byte address 8 lands in M cell 2, so M is indexed in 4-byte words: 8 / 4 = 2.
    run("101011" + "00000" + "00010" + "0000000000001000", "sw $2, 8($0)");
    assertEquals(10, value(pe.M, 2));

    run("100011" + "00000" + "00011" + "0000000000001000", "lw $3, 8($0)");
    assertEquals(10, value(pe.GPR, 3));

    // A value written to GPR 0 is cleared before the next instruction reads it.
    run("001001" + "00011" + "00000" + "0000000000000001", "addiu $0, $3, 1");
    run("001001" + "00000" + "00101" + "0000000000000000", "addiu $5, $0, 0");
    assertEquals(0, value(pe.GPR, 5));
  }

  @Test
  public void testVariableShiftsAndMthiReadRsFromBits25To21() {
    run("001001" + "00000" + "00001" + "0000000000000101", "addiu $1, $0, 5");
    run("001001" + "00000" + "00010" + "0000000000000011", "addiu $2, $0, 3");
    // The shift-amount register $2 = 3 sits in bits 25..21 and rt = $1 in bits 20..16: 5 << 3 =
    // 40, then 40 >>> 3 = 5, and -16 >> 3 = -2 with the sign kept.
    run("000000" + "00010" + "00001" + "00011" + "00000" + "000100", "sllv $3, $1, $2");
    assertEquals(40, value(pe.GPR, 3));
    run("000000" + "00010" + "00011" + "00100" + "00000" + "000110", "srlv $4, $3, $2");
    assertEquals(5, value(pe.GPR, 4));
    run("001001" + "00000" + "00101" + "1111111111110000", "addiu $5, $0, -16");
    run("000000" + "00010" + "00101" + "00110" + "00000" + "000111", "srav $6, $5, $2");
    assertEquals(-2, value(pe.GPR, 6));
    run("000000" + "00011" + "00000" + "00000" + "00000" + "010001", "mthi $3");
    assertEquals(40, value(pe.HI, 0));
  }

  @Test
  public void testTakenBranchMovesAfterDelaySlot() {
    // CIA 0: beq $0, $0 with offset 3 aims at 0 + 4 + 12 = 16.
    run("000100" + "00000" + "00000" + "0000000000000011", "beq $0, $0, <label>3");
    // The branch alone only advances CIA by 4; the target is not applied yet.
    assertEquals(4, value(pe.CIA, 0));
    // The delay slot runs, then control moves to the target.
    run("001001" + "00000" + "00100" + "0000000000000111", "addiu $4, $0, 7");
    assertEquals(7, value(pe.GPR, 4));
    assertEquals(16, value(pe.CIA, 0));
  }

  @Test
  public void testNotTakenBranchFallsThrough() {
    // bne compares $5 with itself, so it is never taken, and the two instructions leave CIA at 8.
    pe.GPR.access(5).store(BigInteger.ONE);
    run("000101" + "00101" + "00101" + "0000000000000011", "bne $5, $5, <label>3");
    run("000000" + "00000" + "00000" + "00000" + "00000" + "000000", "sll $0, $0, 0");
    assertEquals(8, value(pe.CIA, 0));
  }

  @Test
  public void testBranchAndLinkLinksWhenNotTaken() {
    run("001001" + "00000" + "00001" + "1111111111111111", "addiu $1, $0, -1");
    // CIA 4: $1 is below zero, so bgezal falls through, yet GPR 31 gets 4 + 8.
    run("000001" + "00001" + "10001" + "0000000000000011", "bgezal $1, <label>3");
    assertEquals(12, value(pe.GPR, 31));
    // CIA 8: $0 is not below zero, so bltzal falls through, yet GPR 31 gets 8 + 8.
    run("000001" + "00000" + "10000" + "0000000000000011", "bltzal $0, <label>3");
    assertEquals(16, value(pe.GPR, 31));
    // Neither branch is taken, so three sequential instructions put CIA at 12.
    assertEquals(12, value(pe.CIA, 0));
  }

  @Test
  public void testAddOverflowRaisesException() {
    // 0x7fffffff + 0x7fffffff exceeds the signed 32-bit range, so add throws and GPR 2 keeps its
    // initial 0.
    pe.GPR.access(1).store(BigInteger.valueOf(0x7fffffffL));
    final IsaPrimitive add = decode("000000" + "00001" + "00001" + "00010" + "00000" + "100000");
    try {
      add.execute(pe, vars);
      fail("no exception");
    } catch (final Execution.ExecutionException e) {
      assertEquals("IntegerOverflow", e.getMessage());
    }
    assertEquals(0, value(pe.GPR, 2));

    // addu wraps around instead.
    run("000000" + "00001" + "00001" + "00010" + "00000" + "100001", "addu $2, $1, $1");
    // addu gives 0x7fffffff * 2 = 0xfffffffe, which is read back as -2.
    assertEquals(-2, value(pe.GPR, 2));
  }

  @Test
  public void testUnknownImageIsRefused() {
    // An image with all six opcode bits set matches no encoding, so decode returns null.
    assertNull(decode("111111" + "00000000000000000000000000"));
  }
}
