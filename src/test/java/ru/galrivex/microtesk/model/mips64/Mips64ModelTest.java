/*
 * Drives the mips64 model through its decoder, its processing element and the launcher's isa and
 * simulator tools. decode wraps a long as a 32-bit word and returns null when nothing matches. run
 * prints the syntax with one fresh set of temporary variables and executes with another, so
 * printing and execution never share temporaries. reg reads a storage cell by name as an unsigned
 * BigInteger, and setGpr writes a general register, so tests can seed operands and check results.
 * The element's state carries across the run calls within a test, including CIA, which advances by
 * 4 per sequential instruction.
 */
package ru.galrivex.microtesk.model.mips64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.Launcher;
import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.Model;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderGroup;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.decoder.DecoderMIPS64FpuBranchOp;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.la;
import ru.galrivex.microtesk.tools.ToolUtils;

public final class Mips64ModelTest {
  /**
   * Gives each test its own temporary directory for program images and simulator output, removed
   * after the test.
   */
  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  private final Model model = ToolUtils.loadModel("mips64");
  private final ProcessingElement pe = model.newPE();

  private IsaPrimitive decode(final long image) {
    // Only the low 32 bits of the long form the instruction word.
    final DecoderResult result = model.getDecoder().decode(BitVector.valueOf(image, 32));
    return null == result ? null : result.getPrimitive();
  }

  /**
   * A null decode makes this throw a NullPointerException; the returned text comes from the
   * primitive before it executes.
   */
  private String run(final long image) {
    final IsaPrimitive instruction = decode(image);
    final String text = instruction.syntax(model.newTempVars());
    instruction.execute(pe, model.newTempVars());
    return text;
  }

  /**
   * Unsigned reading makes an all-ones register come back as 2^64 - 1 rather than -1.
   */
  private BigInteger reg(final String name, final int index) {
    return pe.getStorage(name).access(index).load().bigIntegerValue(false);
  }

  private void setGpr(final int index, final long value) {
    pe.getStorage("GPR").access(index).store(BigInteger.valueOf(value));
  }

  @Test
  public void isaListingOfMips64ListsItsOperations() {
    final PrintStream saved = System.out;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      assertTrue(Launcher.run("--tool", "isa", "mips64"));
    } finally {
      System.setOut(saved);
    }
    final String output = out.toString();
    assertTrue(output.contains("Model name: mips64"));
    assertTrue(output.contains(". daddiu"));
    // la is listed as operation 278, which is also the total count.
    assertTrue(output.contains("278. la"));
    assertTrue(output.contains("Total operations: 278"));
  }

  @Test
  public void decodesAndExecutesArithmeticAndMemory() {
    // daddiu's 16-bit immediate 0xFFFF is sign-extended to all 64 bits, and daddu then gives 5 +
    // (2^64 - 1) = 4 modulo 2^64.
    assertEquals("daddiu $1, $0, 5", run(0x64010005L));
    assertEquals("daddiu $2, $0, -1", run(0x6402FFFFL));
    assertEquals("daddu $3, $1, $2", run(0x0022182DL));
    assertEquals(BigInteger.valueOf(5), reg("GPR", 1));
    assertEquals(new BigInteger("FFFFFFFFFFFFFFFF", 16), reg("GPR", 2));
    assertEquals(BigInteger.valueOf(4), reg("GPR", 3));

    // Both accesses use address 5 + 3 = 8; after five sequential instructions CIA is 5 * 4 = 20.
    assertEquals("sd $3, 3($1)", run(0xFC230003L));
    assertEquals("ld $4, 3($1)", run(0xDC240003L));
    assertEquals(BigInteger.valueOf(4), reg("GPR", 4));
    assertEquals(BigInteger.valueOf(20), reg("CIA", 0));
  }

  @Test
  public void fpuArithmeticTakesFtFromBits20To16() {
    // f1 = 6 and f2 = 2; each word holds ft = f2 in bits 20..16 and fs = f1 in bits 15..11.
    pe.getStorage("FPR").access(1).store(BigInteger.valueOf(6));
    pe.getStorage("FPR").access(2).store(BigInteger.valueOf(2));
    // The two registers hold raw bit patterns 6 and 2, and the checks compare raw results: 3 for
    // div and 4 for sub.
    assertEquals("div.S f3, f1, f2", run(0x460208C3L));
    assertEquals(BigInteger.valueOf(3), reg("FPR", 3));
    assertEquals("sub.S f4, f1, f2", run(0x46020901L));
    assertEquals(BigInteger.valueOf(4), reg("FPR", 4));
    assertEquals("mul.S f5, f1, f2", run(0x46020942L));
    assertEquals("add.S f6, f1, f2", run(0x46020980L));
    // Parsing the binary image string back to a long must give the original word, so the ft and fs
    // fields re-encode in place.
    for (final long image : new long[] {0x460208C3L, 0x46020901L, 0x46020942L, 0x46020980L}) {
      assertEquals(image, Long.parseLong(decode(image).image(model.newTempVars()), 2));
    }
  }

  @Test
  public void fpuConversionsAndMovesTakeTheirOwnFormat() {
    // f1 = 3.0f; each op is executed on fresh temporary variables, without printing it first.
    pe.getStorage("FPR").access(1).store(BigInteger.valueOf(0x40400000L));
    // 3.0f widened to double is 0x4008000000000000; narrowing it back gives 0x40400000 again, and
    // both integer conversions give 3.
    assertEquals("cvt.d.S f2, f1", run(0x460008A1L));
    assertEquals(new BigInteger("4008000000000000", 16), reg("FPR", 2));
    assertEquals("cvt.w.D f3, f2", run(0x462010E4L));
    assertEquals(BigInteger.valueOf(3), reg("FPR", 3));
    assertEquals("cvt.s.D f4, f2", run(0x46201120L));
    assertEquals(BigInteger.valueOf(0x40400000L), reg("FPR", 4));
    assertEquals("cvt.l.S f5, f1", run(0x46000965L));
    assertEquals(BigInteger.valueOf(3), reg("FPR", 5));
    assertEquals("movz.S f6, f1, $0", run(0x46000992L));
    assertEquals(BigInteger.valueOf(0x40400000L), reg("FPR", 6));
    assertEquals("movf.S f7, f1, 0", run(0x460009D1L));
    assertEquals(BigInteger.valueOf(0x40400000L), reg("FPR", 7));
  }

  @Test
  public void fpuConversionsAndMovesEncodeTheirFormatField() {
    // cvt.s.D, cvt.l.S, movz.S, movf.S, round.l.S, round.w.S, trunc.l.S and trunc.w.S.
    for (final long image : new long[] {0x46201120L, 0x46000965L, 0x46000992L, 0x460009D1L,
        0x46000888L, 0x4600088CL, 0x46000889L, 0x4600088DL}) {
      // The failure message is the word in hex; the expected image is its binary text left-padded
      // with zeros to 32 characters.
      assertEquals(Long.toHexString(image),
          String.format("%32s", Long.toBinaryString(image)).replace(' ', '0'),
          decode(image).image(model.newTempVars()));
    }
  }

  @Test
  public void mips64FpuBranchGroupDecodesAllFourBranches() {
    // bc1f, bc1t, bc1fl and bc1tl on cc 0 with offset 1.
    final DecoderGroup group = DecoderMIPS64FpuBranchOp.get();
    final String[] texts =
        {"bc1f 0, <label>1", "bc1t 0, <label>1", "bc1fl 0, <label>1", "bc1tl 0, <label>1"};
    final long[] images = {0x45000001L, 0x45010001L, 0x45020001L, 0x45030001L};
    for (int i = 0; i < images.length; i++) {
      final DecoderResult result = group.decode(BitVector.valueOf(images[i], 32));
      assertEquals(texts[i], result.getPrimitive().syntax(model.newTempVars()));
    }
  }

  @Test
  public void storeConditionalStoresOnlyAfterLoadLinked() {
    // ll and sc both address 0x100 + 0; a successful sc overwrites $2 with 1, and the lw that
    // follows reads back the stored 7.
    setGpr(1, 0x100);
    setGpr(2, 7);
    assertEquals("ll $3, 0($1)", run(0xC0230000L));
    assertEquals("sc $2, 0($1)", run(0xE0220000L));
    assertEquals(BigInteger.ONE, reg("GPR", 2));
    assertEquals("lw $4, 0($1)", run(0x8C240000L));
    assertEquals(BigInteger.valueOf(7), reg("GPR", 4));

    // The link is used up, so a second sc stores nothing and reports 0.
    setGpr(2, 9);
    run(0xE0220000L);
    assertEquals(BigInteger.ZERO, reg("GPR", 2));
    run(0x8C240000L);
    assertEquals(BigInteger.valueOf(7), reg("GPR", 4));
  }

  @Test
  public void takenBranchMovesPcAfterItsDelaySlot() {
    // beq $1, $1 with offset 4, then sll $0, $0, 0 (the nop encoding) in the delay slot: the
    // target is the delay slot's address plus 16.
    assertEquals("beq $1, $1, <label>4", run(0x10210004L));
    // The branch alone advances CIA by 4; the jump to 4 + 16 happens only after the delay slot
    // runs.
    assertEquals(BigInteger.valueOf(4), reg("CIA", 0));
    assertEquals("sll $0, $0, 0", run(0x00000000L));
    assertEquals(BigInteger.valueOf(20), reg("CIA", 0));
    // bnel $1, $2 with offset 2 at 20 goes to 32.
    setGpr(2, 1);
    assertEquals("bnel $1, $2, <label>2", run(0x54220002L));
    run(0x00000000L);
    assertEquals(BigInteger.valueOf(32), reg("CIA", 0));
  }

  @Test
  public void addTrapsOnWordOverflowAndKeepsTarget() {
    // The first add runs at address 0 and gives 2; the faulting add is the second instruction, at
    // address 4.
    setGpr(5, 0x7FFFFFFFL);
    setGpr(6, 1);
    setGpr(7, 42);
    assertEquals("add $8, $6, $6", run(0x00C64020L));
    assertEquals(BigInteger.valueOf(2), reg("GPR", 8));

    try {
      run(0x00A63820L); // add $7, $5, $6
      fail("add of 0x7FFFFFFF and 1 must raise IntegerOverflow");
    } catch (final Execution.ExecutionException e) {
      assertEquals("IntegerOverflow", e.getMessage());
    }
    // The trap leaves $7 at 42 and records the faulting instruction's address, 4, in C0_EPC.
    assertEquals(BigInteger.valueOf(42), reg("GPR", 7));
    assertEquals(BigInteger.valueOf(4), reg("C0_EPC", 0));
  }

  @Test
  public void unknownImageIsRefused() {
    // No decoder accepts this word, so decode returns null.
    assertNull(decode(0x7C00003FL));
  }

  @Test
  public void bitFieldInstructionsDecodeTheirPositionAndSize() {
    // ext $2, $1, 4, 8 holds size - 1; dinsu $2, $1, 36, 8 holds pos + size - 33 and pos - 32.
    setGpr(1, 0xABCDL);
    // Bits 15..11 hold 7 = 8 - 1 and bits 10..6 hold 4; (0xABCD >> 4) & 0xFF = 0xBC.
    assertEquals("ext $2, $1, 4, 8", run(0x7C223900L));
    assertEquals(BigInteger.valueOf(0xBC), reg("GPR", 2));
    // In the dinsu word, bits 15..11 hold 11 = 36 + 8 - 33 and bits 10..6 hold 4 = 36 - 32; the
    // word is only printed, not executed.
    assertEquals("dinsu $2, $1, 36, 8", decode(0x7C225906L).syntax(model.newTempVars()));
  }

  @Test
  public void bitFieldInstructionsTakeTheFullWidth() {
    // ext $2, $1, 0, 32 (size - 1 = 31) and dinsu $3, $1, 32, 32 (fields 31 and 0).
    setGpr(1, 0xFFFFFFFF89ABCDEFL);
    // The 32-bit field 0x89ABCDEF comes back sign-extended to 64 bits.
    assertEquals("ext $2, $1, 0, 32", run(0x7C22F800L));
    assertEquals(new BigInteger("FFFFFFFF89ABCDEF", 16), reg("GPR", 2));
    // dinsu copies $1's low word into bits 63..32 of $3, whose low word stays 0.
    assertEquals("dinsu $3, $1, 32, 32", run(0x7C23F806L));
    assertEquals(new BigInteger("89ABCDEF00000000", 16), reg("GPR", 3));
  }

  @Test
  public void mulAndDivideWriteTheirTargetRegister() {
    setGpr(1, 6);
    setGpr(2, 7);
    assertEquals("mul $3, $1, $2", run(0x70221802L));
    assertEquals(BigInteger.valueOf(42), reg("GPR", 3));
    // div $4, $1, $0 divides by zero: unpredictable, and rd keeps its value.
    setGpr(4, 9);
    // Dividing by $0 leaves $4 holding the 9 stored before.
    assertEquals("div $4, $1, $0", run(0x0020209AL));
    assertEquals(BigInteger.valueOf(9), reg("GPR", 4));
  }

  @Test
  public void decodesWordsOfTheirOwnEncoding() {
    // R6 mul and mulu (SPECIAL), ldxc1 (COP1X) and wsbh (BSHFL function 100000).
    assertEquals("mul $3, $1, $2", decode(0x00221898L).syntax(model.newTempVars()));
    assertEquals("mulu $3, $1, $2", decode(0x00221899L).syntax(model.newTempVars()));
    assertEquals("ldxc1 f3, $2($1)", decode(0x4C2200C1L).syntax(model.newTempVars()));
    assertEquals("wsbh $3, $2", decode(0x7C0218A0L).syntax(model.newTempVars()));
  }

  @Test
  public void simulatorDecodesTheJoinedDecoders() throws Exception {
    // lui $9, 0x1234 (aui), lbu, div (the *_reg form), bc 1 (from CIA + 4), a word it skips, addiu.
    final ByteBuffer words = ByteBuffer.allocate(24);
    for (final int word : new int[] {
        0x3C091234, 0x90020003, 0x0129209A, 0xC8000001, 0x24050001, 0x24060002}) {
      words.putInt(word);
    }
    final Path program = folder.getRoot().toPath().resolve("prog.bin");
    Files.write(program, words.array());
    final Path out = folder.newFolder("out").toPath();

    // bc at 0xc with offset 1 jumps to 0xc + 4 + 4 = 0x14, so the word at 0x10 never appears in
    // the log.
    assertTrue(Launcher.run(
        "--tool", "simulator", "--output-dir", out.toString(), "mips64", program.toString()));
    assertEquals(List.of(
        "0 IA 0000000000000000 3c091234 aui $9, $0, 0x1234",
        "0 IA 0000000000000004 90020003 lbu $2, 3($0)",
        "0 IA 0000000000000008 0129209a div $4, $9, $9",
        "0 IA 000000000000000c c8000001 bc <label>1",
        "0 IA 0000000000000014 24060002 addiu $6, $0, 2"), Files.readAllLines(out.resolve("prog.log")));
  }

  @Test
  public void cloAndClzCountOnlyTheLeadingBits() {
    // clo $2, $1 and clz $3, $1 (SPECIAL2, rd in bits 20..16 and 15..11) of 0xF00, then of
    // 0xFFFFFFFFF0F00000 into $5 and $6.
    setGpr(1, 0xF00L);
    // Only the low 32 bits are counted: 0x00000F00 has 20 leading zeros and no leading ones.
    assertEquals("clo $2, $1", run(0x70221021L));
    assertEquals(BigInteger.ZERO, reg("GPR", 2));
    assertEquals("clz $3, $1", run(0x70231820L));
    assertEquals(BigInteger.valueOf(20), reg("GPR", 3));
    setGpr(4, 0xFFFFFFFFF0F00000L);
    // With rs = $4, the low word 0xF0F00000 has 4 leading ones and no leading zeros.
    run(0x70852821L);
    assertEquals(BigInteger.valueOf(4), reg("GPR", 5));
    run(0x70863020L);
    assertEquals(BigInteger.ZERO, reg("GPR", 6));
    assertEquals("01110000001000110001100000100000", decode(0x70231820L).image(model.newTempVars()));
  }

  @Test
  public void dmultuTakesDoublewordFactors() {
    // dmultu $1, $2: 0x100000000 * 0x300000001 = 0x3_00000001_00000000.
    setGpr(1, 0x100000000L);
    setGpr(2, 0x300000001L);
    assertEquals("dmultu $1, $2", run(0x0022001DL));
    assertEquals(BigInteger.valueOf(0x100000000L), reg("LO", 0));
    assertEquals(BigInteger.valueOf(3), reg("HI", 0));
  }

  @Test
  public void laLoadsAllSixtyFourBitsOfTheAddress() {
    // la is built from a 5-bit register index 7 and a 64-bit immediate, then executed without
    // decoding, so the check sees the full immediate written to GPR 7.
    new la(new R(new Immediate(Data.valueOf(Type.CARD(5), 7))),
        new Immediate(Data.valueOf(TypeDefs.DWORD, 0x89ABCDEF01234567L)))
        .execute(pe, model.newTempVars());
    assertEquals(new BigInteger("89ABCDEF01234567", 16), reg("GPR", 7));
  }
}
