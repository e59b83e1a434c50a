package ru.galrivex.microtesk.model.armv8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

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
import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.Model;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.armv8.op.get_EDPCSRlo;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.tools.ToolUtils;

public final class Armv8ModelTest {
  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  private final Model model = ToolUtils.loadModel("armv8");
  private final ProcessingElement pe = model.newPE();

  private IsaPrimitive decode(final long image) {
    final DecoderResult result = model.getDecoder().decode(BitVector.valueOf(image, 32));
    return null == result ? null : result.getPrimitive();
  }

  private String run(final long image) {
    final IsaPrimitive instruction = decode(image);
    final String text = instruction.syntax(model.newTempVars());
    instruction.execute(pe, model.newTempVars());
    return text;
  }

  private BigInteger reg(final String name, final int index) {
    return pe.getStorage(name).access(index).load().bigIntegerValue(false);
  }

  private void setX(final int index, final String hex) {
    pe.getStorage("X").access(index).store(new BigInteger(hex, 16));
  }

  private void store(final String name, final String hex) {
    pe.getStorage(name).access(0).store(new BigInteger(hex, 16));
  }

  private void assertX(final int index, final String hex) {
    assertEquals(new BigInteger(hex, 16), reg("X", index));
  }

  @Test
  public void isaListingOfArmv8ListsItsOperations() {
    final PrintStream saved = System.out;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      assertTrue(Launcher.run("--tool", "isa", "armv8"));
    } finally {
      System.setOut(saved);
    }
    final String output = out.toString();
    assertTrue(output.contains("Model name: armv8"));
    assertTrue(output.contains(". orr_bitmask"));
    assertTrue(output.contains("Total operations: 194"));
  }

  @Test
  public void decodesAndExecutesInstructions() {
    assertEquals("movz x1, #0x5, LSL #0", run(0xD28000A1L));
    assertEquals("add x2, x1, #3, LSL #0", run(0x91000C22L));
    assertEquals("orr x3, x1, #0x1", run(0xB2400023L));
    assertX(1, "5");
    assertX(2, "8");
    assertX(3, "5");
    assertEquals(BigInteger.valueOf(12), reg("PC", 0));

    // str x3, [x1], #0 then ldr x4, [x1], #8 through the word at 0x100
    run(0xD2802001L);
    assertEquals("str x3, [x1], #0", run(0xF8000423L));
    assertEquals("ldr x4, [x1], #8", run(0xF8408424L));
    assertX(4, "5");
    assertX(1, "108");
    assertEquals(BigInteger.valueOf(5), reg("M", 0x100 >> 3));
  }

  @Test
  public void storesOfPartOfADoublewordKeepItsOtherBytes() {
    // all ones in the doublewords at 0x100 and 0x108
    run(0xD2802001L); // movz x1, #0x100
    run(0x92800002L); // movn x2, #0
    run(0xF8008422L); // str x2, [x1], #8
    run(0xF8000422L); // str x2, [x1], #0

    setX(1, "103");
    setX(3, "12");
    assertEquals("stlrb w3, [x1, #0]", run(0x089FFC23L));
    assertEquals(new BigInteger("FFFFFFFF12FFFFFF", 16), reg("M", 0x20));

    // an unaligned str x3 at 0x104 takes the high half of one doubleword and the low of the next
    setX(1, "104");
    setX(3, "ABCD");
    run(0xF8000423L);
    assertEquals(new BigInteger("0000ABCD12FFFFFF", 16), reg("M", 0x20));
    assertEquals(new BigInteger("FFFFFFFF00000000", 16), reg("M", 0x21));
  }

  @Test
  public void blrThroughX30BranchesToItsOldValue() {
    setX(30, "40");
    assertEquals("blr x30", run(0xD63F03C0L));
    assertEquals(BigInteger.valueOf(0x40), reg("PC", 0));
    assertX(30, "4");
  }

  @Test
  public void accessesAtEl1FollowTheEndiannessAndAlignmentBitsOfSctlr() {
    store("PSTATE_EL", "1");
    setX(1, "100");
    setX(3, "102");
    store("SCTLR_EL1", "2000000"); // EE, bit 25: str x3, [x1], #0 stores big-endian
    run(0xF8000423L);
    assertEquals(new BigInteger("0201000000000000", 16), reg("M", 0x20));

    // A, bit 1, refuses str x3 at 0x104; SA, bit 3, refuses str x3, [sp], #0 with SP 0x104
    setX(1, "104");
    store("SP_EL0", "104");
    store("SCTLR_EL1", "2");
    assertTakesException(0xF8000423L);
    store("SCTLR_EL1", "8");
    assertTakesException(0xF80007E3L);
  }

  private void assertTakesException(final long image) {
    try {
      run(image);
      fail();
    } catch (final Execution.ExecutionException e) {
      assertEquals("TakeException", e.getMessage());
    }
  }

  @Test
  public void conditionalBranchFollowsNzcv() {
    run(0xD28000A1L); // movz x1, #5
    assertEquals("subs x1, x1, #5, LSL #0", run(0xF1001421L));
    assertEquals(BigInteger.valueOf(0b0110), reg("PSTATE_NZCV", 0));

    // b.ne is not taken, b.eq (imm19 = 2) jumps 8 bytes ahead of itself
    run(0x54000041L);
    assertEquals(BigInteger.valueOf(12), reg("PC", 0));
    assertEquals("b.eq 0x2", run(0x54000040L));
    assertEquals(BigInteger.valueOf(20), reg("PC", 0));
  }

  @Test
  public void addWithCarrySetsFlagsOfItsWidth() {
    // adds w0, w1, #1 on 0x7FFFFFFF: N and V set, C and Z clear
    setX(1, "7FFFFFFF");
    run(0x31000420L);
    assertX(0, "80000000");
    assertEquals(BigInteger.valueOf(0b1001), reg("PSTATE_NZCV", 0));

    // adds x0, x1, #1 on all ones: a carry out and a zero result
    setX(1, "FFFFFFFFFFFFFFFF");
    run(0xB1000420L);
    assertX(0, "0");
    assertEquals(BigInteger.valueOf(0b0110), reg("PSTATE_NZCV", 0));
  }

  @Test
  public void indexThirtyOneIsSpForImmediateAddAndZeroForRegisterAdd() {
    assertEquals("add sp, sp, #16, LSL #0", run(0x910043FFL));
    assertEquals(BigInteger.valueOf(16), reg("SP_EL0", 0));
    run(0x910003E5L); // add x5, sp, #0
    assertX(5, "10");

    // add w0, wzr, w2, LSL #1 reads zero for wzr and clears the upper half of x0
    setX(0, "FFFFFFFFFFFFFFFF");
    setX(2, "3");
    assertEquals("add w0, wzr, w2, LSL #1", run(0x0B0207E0L));
    assertX(0, "6");
  }

  @Test
  public void bitmaskImmediatesAreReplicatedAndRotated() {
    assertEquals("orr x0, xzr, #0x5555555555555555", run(0xB200F3E0L));
    assertX(0, "5555555555555555");
    assertEquals("orr w0, wzr, #0xff00000", run(0x320C1FE0L));
    assertX(0, "FF00000");
    setX(1, "108");
    assertEquals("eor x0, x1, #0xf", run(0xD2400C20L));
    assertX(0, "107");
  }

  @Test
  public void shiftedRegisterLogicalForms() {
    setX(3, "F0F0");
    setX(4, "FF00");
    assertEquals("eor x5, x3, x4, LSL #0", run(0xCA040065L));
    assertX(5, "FF0");
    assertEquals("orr x8, x3, x4, LSL #2", run(0xAA040868L));
    assertX(8, "3FCF0");

    // bics w7, w3, w4 clears the bits of w4 and sets the flags from the result
    setX(3, "8000F0F0");
    assertEquals("bics w7, w3, w4, LSL #0", run(0x6A240067L));
    assertX(7, "800000F0");
    assertEquals(BigInteger.valueOf(0b1000), reg("PSTATE_NZCV", 0));
  }

  @Test
  public void reservedShiftAmountOfThirtyTwoBitAddIsRefused() {
    try {
      run(0x0B028020L); // add w0, w1, w2, LSL #32
      fail();
    } catch (final Execution.ExecutionException e) {
      assertEquals("Unreachable()", e.getMessage());
    }
  }

  @Test
  public void msrUaoRunsInAProgramAtEl1() throws Exception {
    final Path dir = folder.getRoot().toPath();
    Files.write(dir.resolve("uao.bin"), new byte[] {
        (byte) 0xD2, (byte) 0x80, 0x00, (byte) 0xA1, (byte) 0xD5, 0x00, 0x41, 0x7F});
    // The two bits of PSTATE_EL, the first of the byte: EL1.
    Files.write(dir.resolve("el.bin"), new byte[] {0x40});
    assertTrue(Launcher.run("--tool", "simulator", "--output-dir", dir.toString(), "--pc-name", "PC",
        "--preload-target", "PSTATE_EL,0,1", "--preload-source", dir.resolve("el.bin").toString(),
        "armv8", dir.resolve("uao.bin").toString()));
    assertEquals(List.of("0 IA 0000000000000000 d28000a1 movz x1, #0x5, LSL #0",
        "0 IA 0000000000000004 d500417f msr UAO, #1"), Files.readAllLines(dir.resolve("uao.log")));
  }

  @Test
  public void msrDbgclaimsetEl1DecodesToItsOwnImage() {
    final IsaPrimitive msr = decode(0xD51078C1L); // op0 2, op1 0, CRn 7, CRm 8, op2 6
    assertEquals("msr DBGCLAIMSET_EL1, x1", msr.syntax(model.newTempVars()));
    assertEquals(Long.toBinaryString(0xD51078C1L), msr.image(model.newTempVars()));
  }

  @Test
  public void dcps1AtEl0ClearsTheRegistersOfEl1() {
    store("ELR_EL1", "1234");
    store("SPSR_EL1", "3C5");
    assertEquals("dcps1 #0", run(0xD4A00001L));
    assertEquals(BigInteger.ONE, reg("PSTATE_EL", 0));
    assertEquals(BigInteger.ZERO, reg("ELR_EL1", 0));
    assertEquals(BigInteger.ZERO, reg("SPSR_EL1", 0));
  }

  @Test
  public void edpcsrloIsReadOnlyWithPuAloneInEdprsrAndUpdatesNothingWhenLocked() {
    final TempVars vars = (TempVars) model.newTempVars();
    vars.pc_sample.access().store(BigInteger.valueOf(0x11)); // a valid sample, PC bits 32..1 = 8
    for (final String edprsr : new String[] {"21", "0", "1"}) { // OSLK and PU, none, PU alone
      store("EDPRSR", edprsr);
      new get_EDPCSRlo(new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe, vars);
      assertEquals(BigInteger.valueOf(edprsr.equals("1") ? 8 : 0),
          vars.edpcsrloValue.access().load().bigIntegerValue(false));
    }
    // a memory-mapped read while EDLSR.SLK, bit 1, is set leaves EDCIDSR (sample bits 100..69)
    vars.pc_sample.access().store(BigInteger.ONE.shiftLeft(69).or(BigInteger.valueOf(0x11)));
    store("EDLSR", "2");
    new get_EDPCSRlo(new Immediate(Data.valueOf(TypeDefs.BIT, 1))).execute(pe, vars);
    assertEquals(BigInteger.ZERO, reg("EDCIDSR", 0));
  }

  @Test
  public void unknownImageIsRefused() {
    assertNull(decode(0x00000000L));
  }
}
