package ru.galrivex.microtesk.model.x86nasm;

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

public final class X86nasmModelTest {
  private final Model model = ToolUtils.loadModel("x86nasm");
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
      assertTrue(Launcher.run("--tool", "isa", "x86nasm"));
    } finally {
      System.setOut(out);
    }
    final String text = buffer.toString();
    assertTrue(text, text.contains(". mov_r16i16"));
    assertTrue(text, text.contains(". jmp_short"));
  }

  @Test
  public void testMovAddAndJumps() {
    assertEquals("mov AX, 4660", run("10111000" + "11001000" + "0001001000110100"));
    assertEquals("mov CX, 60876", run("10111001" + "11001001" + "1110110111001100"));
    assertEquals(0x1234, value(pe.AX));
    assertEquals(0xEDCC, value(pe.CX));
    assertEquals(8, value(pe.IP));

    // 0x1234 + 0xEDCC carries out of 16 bits and leaves zero.
    assertEquals("add AX, CX", run("0000001111" + "000" + "001"));
    assertEquals(0, value(pe.AX));
    assertEquals(1, value(pe.ZF));
    assertEquals(1, value(pe.CF));
    assertEquals(10, value(pe.IP));

    // je is taken on ZF and moves IP by its signed offset; jmp goes back by 2.
    assertEquals("je 6", run("01110100" + "00000110"));
    assertEquals(16, value(pe.IP));
    run("11101011" + "11111110");
    assertEquals(14, value(pe.IP));

    // Not taken, je only steps over its own two bytes.
    pe.ZF.access().store(BigInteger.ZERO);
    run("01110100" + "00000110");
    assertEquals(16, value(pe.IP));
  }

  // jmp through a register is FF /4: IP takes the register's value.
  @Test
  public void testJumpThroughARegister() {
    pe.AX.access().store(BigInteger.valueOf(0x40));
    assertEquals("jmp AX", run("11111111" + "11100" + "000"));
    assertEquals(0x40, value(pe.IP));
  }

  @Test
  public void testByteRegistersAreHalvesOfWordRegisters() {
    assertEquals("mov AH, 127", run("10110100" + "11001100" + "01111111"));
    assertEquals("mov AL, 5", run("10110000" + "11001000" + "00000101"));
    assertEquals(0x7F05, value(pe.AX));
  }

  @Test
  public void testPushThenPopGoesThroughTheStack() {
    pe.SP.access().store(BigInteger.valueOf(0x100));
    pe.AX.access().store(BigInteger.valueOf(0xBEEF));
    assertEquals("push AX", run("01010" + "000"));
    assertEquals(0xFE, value(pe.SP));
    assertEquals("pop CX", run("01011" + "001"));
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
        "--output-dir", out.toString(), "x86nasm", program.toString()));

    final List<String> expected = new ArrayList<>(List.of(
        "0 IA 0000000000000000 81c00005 add AX, 5",
        "0 IA 0000000000000004 0bc8 or CX, AX"));
    for (int round = 0; round < 3; round++) {
      expected.addAll(List.of(
          "0 IA 0000000000000006 81e90001 sub CX, 1",
          "0 IA 000000000000000a 81f90002 cmp CX, 2",
          "0 IA 000000000000000e 77f8 ja 248"));
    }
    expected.add("0 IA 0000000000000010 05eff0f dec DS:[BX]");
    assertEquals(expected, Files.readAllLines(out.resolve("loop.log")));
  }

  @Test
  public void testIncAndDecOfAByteRegister() {
    assertEquals("inc AL", run("11111110" + "11000000"));
    assertEquals(1, value(pe.AX));
    assertEquals("dec AL", run("11111110" + "11001000"));
    assertEquals(0, value(pe.AX));
  }

  // F7 and F6 take the operation from the ModRM reg field: /3 neg, /2 not.
  @Test
  public void testNegOfAWordAndNotOfAByteRegister() {
    pe.AX.access().store(BigInteger.ONE);
    assertEquals("neg AX", run("11110111" + "11011" + "000"));
    assertEquals("not AL", run("11110110" + "11010" + "000"));
    assertEquals(0xFF00, value(pe.AX));
  }

  // div takes the remainder before the quotient overwrites AX or AL, the divisor or the dividend:
  // DX:AX = 0x18001 by AX, then AX = 100 by CL = 7.
  @Test
  public void testDivideTakesTheRemainderBeforeTheQuotient() {
    pe.DX.access().store(BigInteger.ONE);
    pe.AX.access().store(BigInteger.valueOf(0x8001));
    assertEquals("div AX", run("11110111" + "11110" + "000"));
    assertEquals(2, value(pe.AX));
    assertEquals(0x7FFF, value(pe.DX));
    pe.AX.access().store(BigInteger.valueOf(100));
    pe.CX.access().store(BigInteger.valueOf(7));
    assertEquals("div CL", run("11110110" + "11110" + "001"));
    assertEquals(0x020E, value(pe.AX));
  }

  // idiv of AX = -10 by the byte -3 at DS:BX: quotient 3 in AL, remainder -1 in AH.
  @Test
  public void testSignedDivideByAMemoryByte() {
    pe.AX.access().store(BigInteger.valueOf(0xFFF6));
    pe.BX.access().store(BigInteger.valueOf(0x20));
    pe.MEM.access(0x20).store(BigInteger.valueOf(0xFD));
    assertEquals("idiv DS:[BX]", run("001" + "011" + "11011110110" + "00" + "111" + "111"));
    assertEquals(0xFF03, value(pe.AX));
  }

  // sbb takes CF off as a borrow: 5 - 5 - 1 is -1 in CX and in AL, and borrows again.
  @Test
  public void testSubtractWithBorrowTakesTheCarryOff() {
    pe.CF.access().store(BigInteger.ONE);
    pe.CX.access().store(BigInteger.valueOf(5));
    assertEquals("sbb CX, 5", run("1000000111011" + "001" + "0000000000000101"));
    assertEquals(0xFFFF, value(pe.CX));
    assertEquals(1, value(pe.CF));
    pe.AX.access().store(BigInteger.valueOf(5));
    pe.BX.access().store(BigInteger.valueOf(5));
    assertEquals("sbb AL, BL", run("0001101011" + "000" + "011"));
    assertEquals(0xFF, value(pe.AX));
  }

  // 0x0100 * 0x0080 = 0x8000 and 0x40 * 2 = 0x80 do not fit the signed low half, though the high
  // half is zero.
  @Test
  public void testSignedMultiplySetsCarryAndOverflowWhenTheProductLeavesTheLowHalf() {
    pe.AX.access().store(BigInteger.valueOf(0x100));
    pe.BX.access().store(BigInteger.valueOf(0x80));
    assertEquals("imul BX", run("11110111" + "11101" + "011"));
    assertEquals(0x8000, value(pe.AX));
    assertEquals(0, value(pe.DX));
    assertEquals(1, value(pe.CF));
    assertEquals(1, value(pe.OF));
    pe.AX.access().store(BigInteger.valueOf(0x40));
    pe.CX.access().store(BigInteger.valueOf(2));
    pe.CF.access().store(BigInteger.ZERO);
    assertEquals("imul CL", run("11110110" + "11101" + "001"));
    assertEquals(0x80, value(pe.AX));
    assertEquals(1, value(pe.CF));
  }

  // dec overflows from 0x80 to 0x7F, not from 0 to 0xFF.
  @Test
  public void testDecrementOfAByteSetsOverflowLeavingTheSignedRange() {
    pe.AX.access().store(BigInteger.valueOf(0x80));
    assertEquals("dec AL", run("11111110" + "11001" + "000"));
    assertEquals(1, value(pe.OF));
    pe.AX.access().store(BigInteger.ZERO);
    run("11111110" + "11001" + "000");
    assertEquals(0xFF, value(pe.AX));
    assertEquals(0, value(pe.OF));
  }

  @Test
  public void testExchangeOfARegisterWithItselfKeepsIt() {
    pe.AX.access().store(BigInteger.valueOf(0x1234));
    assertEquals("xchg AX, AX", run("1000011111" + "000" + "000"));
    assertEquals(0x1234, value(pe.AX));
    assertEquals("xchg AL, AL", run("1000011011" + "000" + "000"));
    assertEquals(0x1234, value(pe.AX));
  }

  // From SP = 0 the word goes to SS:FFFE, the top of the stack segment, and pops back from there.
  @Test
  public void testPushFromAnEmptyStackWritesAtTheTopOfTheSegment() {
    pe.AX.access().store(BigInteger.valueOf(0xBEEF));
    run("01010" + "000");
    assertEquals(0xFFFE, value(pe.SP));
    assertEquals(0xEF, pe.MEM.access(0xFFFE).load().bigIntegerValue().intValue());
    assertEquals(0xBE, pe.MEM.access(0xFFFF).load().bigIntegerValue().intValue());
    run("01011" + "001");
    assertEquals(0xBEEF, value(pe.CX));
  }

  // 8E and 8C carry the segment register in the ModRM reg field and the word register in r/m.
  @Test
  public void testSegmentRegisterMovesThroughTheLauncher() throws Exception {
    final Path program = folder.getRoot().toPath().resolve("seg.bin");
    Files.write(program, HexFormat.of().parseHex("b8c81234" + "8ed8"));
    final Path out = folder.newFolder("out").toPath();
    assertTrue(Launcher.run("--tool", "simulator", "--pc-name", "IP",
        "--output-dir", out.toString(), "x86nasm", program.toString()));
    assertEquals(List.of(
        "0 IA 0000000000000000 b8c81234 mov AX, 4660",
        "0 IA 0000000000000004 8ed8 mov DS, AX"),
        Files.readAllLines(out.resolve("seg.log")));
    pe.DS.access().store(BigInteger.valueOf(0x1234));
    assertEquals("mov CX, DS", run("1000110011" + "011" + "001"));
    assertEquals(0x1234, value(pe.CX));
  }

  @Test
  public void testUnknownImageIsRefused() {
    assertNull(decode("11111111" + "11111111"));
  }
}
