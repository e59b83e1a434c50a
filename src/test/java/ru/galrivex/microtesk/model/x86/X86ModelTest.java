package ru.galrivex.microtesk.model.x86;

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
import ru.galrivex.microtesk.model.decoder.Decoder;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.memory.Memory;
import ru.galrivex.microtesk.model.x86.decoder.DecoderBIDAM_BP_DI_D16;
import ru.galrivex.microtesk.model.x86.decoder.DecoderBIDAM_BP_SI_D16;
import ru.galrivex.microtesk.model.x86.decoder.DecoderBIDAM_BX_DI_D16;
import ru.galrivex.microtesk.model.x86.decoder.DecoderBIDAM_BX_SI_D16;
import ru.galrivex.microtesk.model.x86.decoder.DecoderIAM_BP_D16;
import ru.galrivex.microtesk.model.x86.decoder.DecoderIAM_BX_D16;
import ru.galrivex.microtesk.model.x86.decoder.DecoderIAM_DI_D16;
import ru.galrivex.microtesk.tools.ToolUtils;

public final class X86ModelTest {
  private final Model model = ToolUtils.loadModel("x86");
  private final PE pe = (PE) model.newPE();
  private final TemporaryVariables vars = model.newTempVars();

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

  // xchg AX, AX is a no-op.
  @Test
  public void testExchangeOfARegisterWithItselfKeepsIt() {
    pe.AX.access().store(BigInteger.valueOf(5));
    assertEquals("xchg AX, AX", run("1000011111" + "000" + "000"));
    assertEquals(5, value(pe.AX));
  }

  @Test
  public void testIsaListing() {
    final PrintStream out = System.out;
    final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      assertTrue(Launcher.run("--tool", "isa", "x86"));
    } finally {
      System.setOut(out);
    }
    final String text = buffer.toString();
    assertTrue(text, text.contains(". mov_r16i16"));
    assertTrue(text, text.contains(". jmp_short"));
  }

  @Test
  public void testSubtractWithBorrowSubtractsTheCarry() {
    pe.AX.access().store(BigInteger.valueOf(5));
    pe.BX.access().store(BigInteger.valueOf(2));
    pe.CF.access().store(BigInteger.ONE);
    assertEquals("sbb AX, BX", run("0001101111" + "000" + "011"));
    assertEquals(2, value(pe.AX));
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

    // jz (the same opcode as je) is taken on ZF and moves IP by its signed offset; jmp goes back
    // by 2.
    assertEquals("jz <label>6", run("01110100" + "00000110"));
    assertEquals(16, value(pe.IP));
    run("11101011" + "11111110");
    assertEquals(14, value(pe.IP));

    // Not taken, jz only steps over its own two bytes.
    pe.ZF.access().store(BigInteger.ZERO);
    run("01110100" + "00000110");
    assertEquals(16, value(pe.IP));
  }

  // 0x4000 * 2 = 0x8000 and 0x40 * 2 = 0x80 do not fit the signed low half, though the high half
  // is zero.
  @Test
  public void testSignedMultiplySetsCarryAndOverflowWhenTheProductLeavesTheLowHalf() {
    pe.AX.access().store(BigInteger.valueOf(0x4000));
    pe.BX.access().store(BigInteger.valueOf(2));
    run("11110111" + "11101011");
    assertEquals(0x8000, value(pe.AX));
    assertEquals(0, value(pe.DX));
    assertEquals(1, value(pe.CF));
    assertEquals(1, value(pe.OF));
    pe.AX.access().store(BigInteger.valueOf(0x40));
    pe.CF.access().store(BigInteger.ZERO);
    run("11110110" + "11101011");
    assertEquals(0x80, value(pe.AX));
    assertEquals(1, value(pe.CF));
  }

  @Test
  public void testByteRegistersAreHalvesOfWordRegisters() {
    assertEquals("mov AH, 127", run("10110100" + "11001100" + "01111111"));
    assertEquals("mov AL, 5", run("10110000" + "11001000" + "00000101"));
    assertEquals(0x7F05, value(pe.AX));
  }

  // DX:AX = 0x10000 / 2 has a quotient that fits AX; 263 / 10 leaves 26 in AL and 3 in AH.
  @Test
  public void testDivideWritesTheQuotientAndTheRemainder() {
    pe.DX.access().store(BigInteger.ONE);
    pe.BX.access().store(BigInteger.valueOf(2));
    run("11110111" + "11110011");
    assertEquals(0x8000, value(pe.AX));
    assertEquals(0, value(pe.DX));
    pe.AX.access().store(BigInteger.valueOf(263));
    pe.BX.access().store(BigInteger.valueOf(10));
    run("11110110" + "11110011");
    assertEquals(0x031A, value(pe.AX));
  }

  // div and idiv take the remainder before the quotient overwrites AX, here the divisor:
  // DX:AX = 0x19C40 by 40000 leaves 25536, 0x16000 by 0x6000 leaves 0x4000.
  @Test
  public void testDivideByAxTakesTheRemainderBeforeTheQuotient() {
    pe.DX.access().store(BigInteger.ONE);
    pe.AX.access().store(BigInteger.valueOf(40000));
    assertEquals("div AX", run("11110111" + "11110000"));
    assertEquals(2, value(pe.AX));
    assertEquals(25536, value(pe.DX));
    pe.DX.access().store(BigInteger.ONE);
    pe.AX.access().store(BigInteger.valueOf(0x6000));
    assertEquals("idiv AX", run("11110111" + "11111000"));
    assertEquals(3, value(pe.AX));
    assertEquals(0x4000, value(pe.DX));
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

  // 8E and 8C keep the segment register in the reg field (0ss) and the general register or the
  // memory operand in rm.
  @Test
  public void testSegmentMovesPutTheSegmentRegisterInTheRegField() {
    pe.AX.access().store(BigInteger.valueOf(0x1234));
    assertEquals("mov DS, AX", run("10001110" + "11011000"));
    assertEquals(0x1234, value(pe.DS));
    assertEquals("mov BX, DS", run("10001100" + "11011011"));
    assertEquals(0x1234, value(pe.BX));
    final String load = "00111110" + "10001110" + "00000111";
    final String store = "00111110" + "10001100" + "00011111";
    assertEquals("mov ES, DS:[BX]", decode(load).syntax(vars));
    assertEquals(load, decode(load).image(vars));
    assertEquals("mov DS:[BX], DS", decode(store).syntax(vars));
    assertEquals(store, decode(store).image(vars));
  }

  @Test
  public void testIncAndDecOfAByteRegister() {
    assertEquals("inc AL", run("11111110" + "11000000"));
    assertEquals(1, value(pe.AX));
    assertEquals("dec AL", run("11111110" + "11001000"));
    assertEquals(0, value(pe.AX));
  }

  // FF /4 is jmp r16 (FF /0 is inc), FF /6 is push m16.
  @Test
  public void testJumpToARegisterAndPushFromMemoryUseTheirFfExtensions() {
    pe.BX.access().store(BigInteger.valueOf(9));
    assertEquals("jmp BX", run("11111111" + "11100011"));
    assertEquals(9, value(pe.IP));
    final String push = "00111110" + "11111111" + "00110111";
    assertEquals("push DS:[BX]", decode(push).syntax(vars));
    assertEquals(push, decode(push).image(vars));
  }

  // The r16, imm16 and r8, imm8 operations write the ModRM extension that their decoders read.
  @Test
  public void testImageOfRegisterImmediateOperationsIsTheirEncoding() {
    for (final String extension : new String[] {"010", "011", "100", "101", "110", "111"}) {
      final String word = "1000000111" + extension + "000" + "0000000000000001";
      final String bytes = "1000000011" + extension + "000" + "00000001";
      assertEquals(word, decode(word).image(vars));
      assertEquals(bytes, decode(bytes).image(vars));
    }
  }

  // The F6/F7 register forms are told apart by the ModRM extension (/2 not .. /7 idiv), which their
  // images write back.
  @Test
  public void testGroupThreeRegisterFormsDecodeByTheirExtension() {
    final String[] names = {"not", "neg", "mul", "imul", "div", "idiv"};
    final String[] extensions = {"010", "011", "100", "101", "110", "111"};
    for (int i = 0; i < names.length; i++) {
      final String word = "1111011111" + extensions[i] + "011";
      final String bytes = "1111011011" + extensions[i] + "011";
      assertEquals(names[i] + " BX", decode(word).syntax(vars));
      assertEquals(word, decode(word).image(vars));
      assertEquals(names[i] + " BL", decode(bytes).syntax(vars));
      assertEquals(bytes, decode(bytes).image(vars));
    }
  }

  // A 16-bit displacement comes low byte first: 34 12 is 0x1234, and the image writes it back so.
  @Test
  public void testSixteenBitDisplacementModesReadTheirDisplacement() {
    final String bits = "00110100" + "00010010";
    final Decoder[] decoders = {
        DecoderBIDAM_BP_DI_D16.get(), DecoderBIDAM_BP_SI_D16.get(), DecoderBIDAM_BX_DI_D16.get(),
        DecoderBIDAM_BX_SI_D16.get(), DecoderIAM_BP_D16.get(), DecoderIAM_BX_D16.get(),
        DecoderIAM_DI_D16.get()};
    final String[] texts = {"[BP+DI]", "[BP+SI]", "[BX+DI]", "[BX+SI]", "[BP]", "[BX]", "[DI]"};
    for (int i = 0; i < decoders.length; i++) {
      final IsaPrimitive mode = decoders[i].decode(BitVector.valueOf(bits, 2, 16)).getPrimitive();
      assertEquals("4660" + texts[i], mode.syntax(vars));
      assertEquals(bits, mode.image(vars));
    }
  }

  @Test
  public void testUnknownImageIsRefused() {
    assertNull(decode("11111111" + "11111111"));
  }

  // neg of a nonzero byte borrows, so CF is set.
  @Test
  public void testNegateOfANonzeroByteSetsCarry() {
    pe.AX.access().store(BigInteger.valueOf(5));
    assertEquals("neg AL", run("11110110" + "11011000"));
    assertEquals(0xFB, value(pe.AX));
    assertEquals(1, value(pe.CF));
  }
}
