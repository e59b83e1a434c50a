/*
 * Checks the vliw model end to end. Each test builds 64-bit instruction words from binary strings,
 * decodes them, asserts their assembler text and re-encoded image, and executes them on a
 * processing element whose registers and memory it then reads. A word holds two 32-bit channels
 * that run in order, so channel 2 sees channel 1's writes, and a branch adds its offset after
 * both. The model, PE and temporary variables are instance fields, so JUnit gives each test fresh
 * state, while runs within a test share it and their order matters.
 */
package ru.galrivex.microtesk.model.vliw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import org.junit.Test;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.Launcher;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.Model;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.memory.Memory;
import ru.galrivex.microtesk.tools.ToolUtils;

public final class VliwModelTest {
  private static final String ZERO = "00000";

  private final Model model = ToolUtils.loadModel("vliw");
  private final PE pe = (PE) model.newPE();
  private final TemporaryVariables vars = model.newTempVars();

  /**
   * Gives the index as a five-character, zero-padded binary register field; for example, reg(3) is
   * 00011.
   */
  private static String reg(final int index) {
    return String.format("%5s", Integer.toBinaryString(index)).replace(' ', '0');
  }

  /**
   * Masks the value to 16 bits first, so a negative becomes two's complement: imm(-1) is sixteen
   * ones, and imm(5) ends in 101.
   */
  private static String imm(final int value) {
    return String.format("%16s", Integer.toBinaryString(value & 0xffff)).replace(' ', '0');
  }

  private IsaPrimitive decode(final String image) {
    // The string must be exactly 64 binary digits, two 32-bit channels; a null decoder result is
    // passed on as null.
    final DecoderResult result = model.getDecoder().decode(BitVector.valueOf(image, 2, 64));
    return null == result ? null : result.getPrimitive();
  }

  /**
   * A word that does not decode makes this throw a NullPointerException; the syntax and image
   * checks come before execute, so a mismatch fails the test before any state changes.
   */
  private void run(final String image, final String syntax) {
    final IsaPrimitive word = decode(image);
    assertEquals(syntax, word.syntax(vars));
    assertEquals(image, word.image(vars));
    word.execute(pe, vars);
  }

  private static long value(final Memory memory, final int index) {
    return memory.access(index).load().bigIntegerValue().longValue();
  }

  @Test
  public void testIsaListing() {
    final PrintStream out = System.out;
    final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // The isa tool's output is captured, and System.out is restored in finally even if
    // Launcher.run throws.
    System.setOut(new PrintStream(buffer, true));
    try {
      assertTrue(Launcher.run("--tool", "isa", "vliw"));
    } finally {
      System.setOut(out);
    }
    final String text = buffer.toString();
    assertTrue(text, text.contains(". ADD_S"));
    assertTrue(text, text.contains("Total operations: 39"));
  }

  @Test
  public void testChannelsRunInOrder() {
    run("001000" + ZERO + reg(1) + imm(5) + "001000" + ZERO + reg(2) + imm(7),
        "ADDI 1, 0, 5; ADDI 2, 0, 7");
    assertEquals(5, value(pe.GPR, 1));
    assertEquals(7, value(pe.GPR, 2));
    // One 64-bit word moves CIA from 0 to 8.
    assertEquals(8, value(pe.CIA, 0));

    // Channel 2 stores the sum that channel 1 has just written.
    run("000000" + reg(1) + reg(2) + reg(3) + "00000100000" + "101011" + ZERO + reg(3) + imm(16),
        "ADD 3, 1, 2; SW 3, 16(0)");
    assertEquals(12, value(pe.M, 4));

    // The branch takes effect after both channels: CIA + 8 + 2 * 8.
    run("0001000000000000" + imm(2) + "100011" + ZERO + reg(4) + imm(16),
        "B <label>2; LW 4, 16(0)");
    assertEquals(12, value(pe.GPR, 4));
    assertEquals(16 + 8 + 16, value(pe.CIA, 0));
  }

  @Test
  public void testMoveCopiesRsIntoRd() {
    run("001000" + ZERO + reg(1) + imm(5) + "001000" + ZERO + reg(3) + imm(9),
        "ADDI 1, 0, 5; ADDI 3, 0, 9");
    // As addu rd, rs, $0: rs in bits 25..21, rd in bits 15..11.
    run("000000" + reg(1) + ZERO + reg(2) + "00000100001" + "000000" + reg(3) + ZERO + reg(4) + "00000100001",
        "MOVE 2, 1; MOVE 4, 3");
    assertEquals(5, value(pe.GPR, 2));
    assertEquals(9, value(pe.GPR, 4));
  }

  @Test
  public void testFloatingPointCompareAndBranch() {
    // The floats' IEEE bit patterns are stored in GPR 5 and 6 as integers, and MTF copies them
    // into FPR 1 and 2.
    pe.GPR.access(5).store(BigInteger.valueOf(Float.floatToIntBits(1.5f)));
    pe.GPR.access(6).store(BigInteger.valueOf(Float.floatToIntBits(2.5f)));
    run("01000100100" + reg(5) + reg(1) + "00000000000" + "01000100100" + reg(6) + reg(2) + "00000000000",
        "MTF 5, 1; MTF 6, 2");

    run("01000110000" + reg(2) + reg(1) + "000" + "00111100"
        + "01000110000" + reg(2) + reg(1) + reg(3) + "000000",
        "C_LT_S 1, 2, 0; ADD_S 3, 1, 2");
    // 1.5 + 2.5 is compared bit for bit with 4.0f.
    assertEquals(Float.floatToIntBits(4.0f), value(pe.FPR, 3));
    // 1.5 is less than 2.5, so the compare sets FCCR flag 0 to 1, which BFT reads next.
    assertEquals(1, value(pe.FCCR, 0));

    // Flag 0 is set, so BFT branches back one word.
    run("01000101000" + "000" + "01" + imm(-1) + "00000000000000000000000000000000",
        "BFT 0, <label>-1; SLL 0, 0, 0");
    // CIA was 16 after two words; the offset of -1 moves back one 8-byte word, which cancels the 8
    // of this word.
    assertEquals(16 + 8 - 8, value(pe.CIA, 0));
  }

  @Test
  public void testBranchInChannelTwoIsRefused() {
    // Channel 1 is the all-zero word, SLL 0, 0, 0.
    assertNull(decode("00000000000000000000000000000000" + "0001000000000000" + imm(2)));
  }
}
