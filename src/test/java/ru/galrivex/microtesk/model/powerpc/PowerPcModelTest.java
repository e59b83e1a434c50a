package ru.galrivex.microtesk.model.powerpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.tools.ToolUtils;

public final class PowerPcModelTest {
  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  private final Model model = ToolUtils.loadModel("powerpc");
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

  private long reg(final String name, final int index) {
    return pe.getStorage(name).access(index).load().bigIntegerValue().longValue();
  }

  @Test
  public void decodesAndExecutesInstructions() {
    assertEquals("addi r1, r0, 5", run(0x38200005L));
    assertEquals("addi r2, r1, -1", run(0x3841FFFFL));
    assertEquals("or r3, r1, r2", run(0x7C231378L));
    assertEquals(5, reg("GPR", 1));
    assertEquals(4, reg("GPR", 2));
    assertEquals(5, reg("GPR", 3));
    assertEquals(12, reg("CIA", 0));

    // b with LI = 2 jumps 8 bytes ahead of itself
    run(0x48000008L);
    assertEquals(20, reg("CIA", 0));
  }

  @Test
  public void conditionalBranchFollowsCrBit() {
    // cmpwi r0, 0 sets CR0 EQ; beq (bc 12, 2) with BD = 4 then jumps 16 bytes
    assertEquals("cmpi 0, 0, r0, 0", run(0x2C000000L));
    run(0x41820010L);
    assertEquals(4 + 16, reg("CIA", 0));
  }

  @Test
  public void lwzLoadsTheWordAtRaPlusD() {
    run(0x38200005L); // addi r1, r0, 5
    run(0x38600100L); // addi r3, r0, 256
    assertEquals("stw r1, 4(r3)", run(0x90230004L));
    assertEquals("lwz r4, 4(r3)", run(0x80830004L));
    assertEquals(5, reg("GPR", 4));
  }

  @Test
  public void overflowCarryAndHighWordFollowTheOperandSigns() {
    run(0x3820FFFFL); // addi r1, r0, -1
    run(0x38400001L); // addi r2, r0, 1
    run(0x7C611614L); // addo r3, r1, r2: -1 + 1 = 0 does not overflow
    assertEquals(0, reg("XER_OV", 0));
    run(0x7C821410L); // subfco r4, r2, r2: 1 - 1 borrows nothing and does not overflow
    assertEquals(1, reg("XER_CA", 0));
    assertEquals(0, reg("XER_OV", 0));
    run(0x7CA11096L); // mulhw r5, r1, r2: -1 * 1 has the high word -1
    assertEquals(0xFFFFFFFFL, reg("GPR", 5));
    assertEquals("mulhwu r6, r1, r1", run(0x7CC10816L));
    assertEquals(0xFFFFFFFEL, reg("GPR", 6));
  }

  @Test
  public void recordFormClearsStaleCr0Bits() {
    run(0x3820FFFFL); // addi r1, r0, -1
    run(0x7C220839L); // and. r2, r1, r1 sets LT
    run(0x7C030039L); // and. r3, r0, r0 sets EQ alone
    assertEquals(0b0100, reg("CR0", 0));
  }

  @Test
  public void immediateAndRecordFormsCopySummaryOverflowToCr0() {
    run(0x3CA07FFFL); // addis r5, r0, 32767
    run(0x7CC52E14L); // addo r6, r5, r5 overflows and sets XER_SO
    assertEquals("andi. r7, r5, 1", run(0x70A70001L));
    assertEquals(0b1100, reg("CR0", 0)); // EQ and SO
    pe.getStorage("CR0").access(0).store(BigInteger.ZERO);
    assertEquals("andis. r8, r5, 32767", run(0x74A87FFFL));
    assertEquals(0b1010, reg("CR0", 0)); // GT and SO
  }

  @Test
  public void rotateMaskWrapsAndShiftsOf32ClearTheWord() {
    run(0x3820FFFFL); // addi r1, r0, -1
    run(0x54220706L); // rlwinm r2, r1, 0, 28, 3 keeps bits 28..31 and 0..3
    assertEquals(0xF000000FL, reg("GPR", 2));
    run(0x38600020L); // addi r3, r0, 32
    run(0x7C241830L); // slw r4, r1, r3
    assertEquals(0, reg("GPR", 4));
  }

  @Test
  public void nopRunsInAProgram() throws Exception {
    final Path program = folder.getRoot().toPath().resolve("nop.bin");
    Files.write(program, new byte[] {0x60, 0, 0, 0, 0x38, 0x20, 0, 5});
    final Path out = folder.newFolder("out").toPath();
    assertTrue(Launcher.run("--tool", "simulator", "--output-dir", out.toString(), "powerpc",
        program.toString()));
    assertEquals(List.of("0 IA 0000000000000000 60000000 nop",
        "0 IA 0000000000000004 38200005 addi r1, r0, 5"), Files.readAllLines(out.resolve("nop.log")));
  }

  @Test
  public void imageOfDecodedInstructionIsItsEncoding() {
    assertEquals("00111000001000000000000000000101",
        decode(0x38200005L).image(model.newTempVars()));
  }

  @Test
  public void unknownImageIsRefused() {
    assertNull(decode(0x00000000L));
  }
}
