package ru.galrivex.microtesk.model.x86gnu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HexFormat;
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
import ru.galrivex.microtesk.model.memory.Memory;
import ru.galrivex.microtesk.tools.ToolUtils;

public final class X86gnuModelTest {
  private final Model model = ToolUtils.loadModel("x86gnu");
  private final PE pe = (PE) model.newPE();
  private final TemporaryVariables vars = model.newTempVars();

  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  // The decoder reads from the top of a 64-bit window; the rest is padded with zeros.
  private IsaPrimitive decode(final String bits) {
    final StringBuilder padded = new StringBuilder(bits);
    while (padded.length() < 64) {
      padded.append('0');
    }
    final DecoderResult result =
        model.getDecoder().decode(BitVector.valueOf(padded.toString(), 2, 64));
    return null == result ? null : result.getPrimitive();
  }

  private String run(final String bits) {
    final IsaPrimitive instruction = decode(bits);
    final String text = instruction.syntax(vars);
    instruction.execute(pe, vars);
    return text;
  }

  private static int value(final Memory memory) {
    return memory.access().load().bigIntegerValue().intValue();
  }

  @Test
  public void testIsaListing() {
    final PrintStream out = System.out;
    final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      assertTrue(Launcher.run("--tool", "isa", "x86gnu"));
    } finally {
      System.setOut(out);
    }
    final String text = buffer.toString();
    assertTrue(text, text.contains(". mov_r16i16"));
    assertTrue(text, text.contains(". jmp_short"));
  }

  @Test
  public void testMovAddAndJumps() {
    assertEquals("mov $4660, %AX", run("10111000" + "11001000" + "0001001000110100"));
    assertEquals("mov $60876, %CX", run("10111001" + "11001001" + "1110110111001100"));
    assertEquals(0x1234, value(pe.AX));
    assertEquals(0xEDCC, value(pe.CX));
    assertEquals(8, value(pe.IP));

    // 0x1234 + 0xEDCC carries out of 16 bits and leaves zero.
    assertEquals("add %CX, %AX", run("0000001111" + "000" + "001"));
    assertEquals(0, value(pe.AX));
    assertEquals(1, value(pe.ZF));
    assertEquals(1, value(pe.CF));
    assertEquals(10, value(pe.IP));

    // je is taken on ZF and moves IP by its signed offset; jmp goes back by 2.
    assertEquals("je $6", run("01110100" + "00000110"));
    assertEquals(16, value(pe.IP));
    run("11101011" + "11111110");
    assertEquals(14, value(pe.IP));

    // Not taken, je only steps over its own two bytes.
    pe.ZF.access().store(BigInteger.ZERO);
    run("01110100" + "00000110");
    assertEquals(16, value(pe.IP));
  }

  // jae (73) is taken on CF = 0 alone, so also when ZF is set, where ja (77) is not.
  @Test
  public void testJaeIsTakenWhenTheOperandsAreEqual() {
    pe.ZF.access().store(BigInteger.ONE);
    assertEquals("jae $6", run("01110011" + "00000110"));
    assertEquals(6, value(pe.IP));
  }

  // jmp through a register is FF /4: IP takes the register's value.
  @Test
  public void testJumpThroughARegister() {
    pe.AX.access().store(BigInteger.valueOf(0x40));
    assertEquals("jmp *%AX", run("11111111" + "11100" + "000"));
    assertEquals(0x40, value(pe.IP));
  }

  @Test
  public void testByteRegistersAreHalvesOfWordRegisters() {
    assertEquals("mov $127, %AH", run("10110100" + "11001100" + "01111111"));
    assertEquals("mov $5, %AL", run("10110000" + "11001000" + "00000101"));
    assertEquals(0x7F05, value(pe.AX));
  }

  @Test
  public void testPushThenPopGoesThroughTheStack() {
    pe.SP.access().store(BigInteger.valueOf(0x100));
    pe.AX.access().store(BigInteger.valueOf(0xBEEF));
    assertEquals("push %AX", run("01010" + "000"));
    assertEquals(0xFE, value(pe.SP));
    assertEquals("pop %CX", run("01011" + "001"));
    assertEquals(0xBEEF, value(pe.CX));
    assertEquals(0x100, value(pe.SP));
  }

  // add and or set CX to 5; sub, cmp and ja (77) loop until CX is 2, three rounds; a
  // memory dec of the word at DS:BX ends the program.
  @Test
  public void testImmediateFormsDriveALoopThroughTheLauncher() throws Exception {
    final Path program = folder.getRoot().toPath().resolve("loop.bin");
    Files.write(program, HexFormat.of().parseHex(
        "81C00005" + "0BC8" + "81E90001" + "81F90002" + "77F8" + "2F7F8780"));
    final Path out = folder.newFolder("out").toPath();
    assertTrue(Launcher.run("--tool", "simulator", "--pc-name", "IP",
        "--output-dir", out.toString(), "x86gnu", program.toString()));

    final List<String> expected = new ArrayList<>(List.of(
        "0 IA 0000000000000000 81c00005 add $5, %AX",
        "0 IA 0000000000000004 0bc8 or %AX, %CX"));
    for (int round = 0; round < 3; round++) {
      expected.addAll(List.of(
          "0 IA 0000000000000006 81e90001 sub $1, %CX",
          "0 IA 000000000000000a 81f90002 cmp $2, %CX",
          "0 IA 000000000000000e 77f8 ja $248"));
    }
    expected.add("0 IA 0000000000000010 05eff0f dec %DS:(%BX)");
    assertEquals(expected, Files.readAllLines(out.resolve("loop.log")));
  }

  // GNU text puts the source first and the destination (op1) last, in every two-operand form.
  @Test
  public void testTwoOperandTextPutsTheDestinationLast() {
    assertEquals("adc $5, %AX", decode("1000000111010" + "000" + "0000000000000101").syntax(vars));
    assertEquals("adc %BX, %AX", decode("0001001111" + "000" + "011").syntax(vars));
    assertEquals("add %BL, %AL", decode("0000001011" + "000" + "011").syntax(vars));
    assertEquals("and $1, %AL", decode("1000000011100" + "000" + "00000001").syntax(vars));
    assertEquals("cmp $2, %CX", decode("1000000111111" + "001" + "0000000000000010").syntax(vars));
    assertEquals("cmp %BL, %AL", decode("0011100011" + "000" + "011").syntax(vars));
    assertEquals("or %BL, %AL", decode("0000101011" + "000" + "011").syntax(vars));
    assertEquals("sbb $1, %CX", decode("1000000111011" + "001" + "0000000000000001").syntax(vars));
    assertEquals("sbb %BL, %AL", decode("0001101011" + "000" + "011").syntax(vars));
    assertEquals("xor $1, %AL", decode("1000000011110" + "000" + "00000001").syntax(vars));
  }

  @Test
  public void testIncAndDecOfAByteRegister() {
    assertEquals("inc %AL", run("11111110" + "11000000"));
    assertEquals(1, value(pe.AX));
    assertEquals("dec %AL", run("11111110" + "11001000"));
    assertEquals(0, value(pe.AX));
  }

  // F7 and F6 take the operation from the ModRM reg field: /3 neg, /2 not.
  @Test
  public void testNegOfAWordAndNotOfAByteRegister() {
    pe.AX.access().store(BigInteger.ONE);
    assertEquals("neg %AX", run("11110111" + "11011" + "000"));
    assertEquals("not %AL", run("11110110" + "11010" + "000"));
    assertEquals(0xFF00, value(pe.AX));
  }

  // div takes the remainder before the quotient overwrites AX or AL, the divisor or the dividend:
  // DX:AX = 0x18001 by AX, then AX = 100 by CL = 7.
  @Test
  public void testDivideTakesTheRemainderBeforeTheQuotient() {
    pe.DX.access().store(BigInteger.ONE);
    pe.AX.access().store(BigInteger.valueOf(0x8001));
    assertEquals("div %AX", run("11110111" + "11110" + "000"));
    assertEquals(2, value(pe.AX));
    assertEquals(0x7FFF, value(pe.DX));
    pe.AX.access().store(BigInteger.valueOf(100));
    pe.CX.access().store(BigInteger.valueOf(7));
    assertEquals("div %CL", run("11110110" + "11110" + "001"));
    assertEquals(0x020E, value(pe.AX));
  }

  // imul sets OF and CF when the product is not the sign extension of its low half, also where the
  // high half is zero: 0x4000 * 2 = 0x8000, 0x40 * 2 = 0x80 (and by the byte 2 at DS:BX).
  @Test
  public void testSignedMultiplyOverflowsIntoAZeroHighHalf() {
    pe.AX.access().store(BigInteger.valueOf(0x4000));
    pe.CX.access().store(BigInteger.valueOf(2));
    assertEquals("imul %CX", run("11110111" + "11101" + "001"));
    assertEquals(0x8000, value(pe.AX));
    assertEquals(0, value(pe.DX));
    assertEquals(1, value(pe.OF));
    assertEquals(1, value(pe.CF));
    pe.AX.access().store(BigInteger.valueOf(0x40));
    pe.CF.access().store(BigInteger.ZERO);
    assertEquals("imul %CL", run("11110110" + "11101" + "001"));
    assertEquals(0x80, value(pe.AX));
    assertEquals(1, value(pe.CF));
    pe.AX.access().store(BigInteger.valueOf(0x40));
    pe.CF.access().store(BigInteger.ZERO);
    pe.MEM.access(0).store(BigInteger.valueOf(2));
    assertEquals("imul %DS:(%BX)", run("001" + "011" + "11011110110" + "00" + "101" + "111"));
    assertEquals(1, value(pe.CF));
  }

  // 8E and 8C keep the segment register in the ModRM reg field and the general register in rm.
  @Test
  public void testSegmentMovesPutTheSegmentRegisterInTheRegField() {
    pe.AX.access().store(BigInteger.valueOf(0x1234));
    assertEquals("mov %AX, %DS", run("10001110" + "11011000"));
    assertEquals(0x1234, value(pe.DS));
    assertEquals("mov %DS, %BX", run("10001100" + "11011011"));
    assertEquals(0x1234, value(pe.BX));
    assertEquals("10001110" + "11011000", decode("10001110" + "11011000").image(vars));
    assertEquals("10001100" + "11011011", decode("10001100" + "11011011").image(vars));
  }

  // xchg of a register with itself leaves it as it was; dec overflows from 0x80, not from 0.
  @Test
  public void testXchgWithItselfAndDecOverflow() {
    pe.BX.access().store(BigInteger.valueOf(0x1234));
    assertEquals("xchg %BX, %BX", run("10000111" + "11011011"));
    assertEquals("xchg %BH, %BH", run("10000110" + "11111111"));
    assertEquals(0x1234, value(pe.BX));
    assertEquals("dec %AL", run("11111110" + "11001000"));
    assertEquals(0, value(pe.OF));
    pe.AX.access().store(BigInteger.valueOf(0x80));
    run("11111110" + "11001000");
    assertEquals(1, value(pe.OF));
  }

  // idiv of AX = -10 by the byte -3 at DS:BX: quotient 3 in AL, remainder -1 in AH.
  @Test
  public void testSignedDivideByAMemoryByte() {
    pe.AX.access().store(BigInteger.valueOf(0xFFF6));
    pe.BX.access().store(BigInteger.valueOf(0x20));
    pe.MEM.access(0x20).store(BigInteger.valueOf(0xFD));
    assertEquals("idiv %DS:(%BX)", run("001" + "011" + "11011110110" + "00" + "111" + "111"));
    assertEquals(0xFF03, value(pe.AX));
  }

  @Test
  public void testUnknownImageIsRefused() {
    assertNull(decode("11111111" + "11111111"));
  }
}
