package ru.galrivex.microtesk.model.riscv;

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
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.tools.ToolUtils;

public final class RiscvModelTest {
  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  private final Model model = ToolUtils.loadModel("riscv");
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

  private BigInteger get(final String name, final int index) {
    return pe.getStorage(name).access(index).load().bigIntegerValue(false);
  }

  @Test
  public void isaListingOfRiscvListsItsOperations() {
    final PrintStream saved = System.out;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      assertTrue(Launcher.run("--tool", "isa", "riscv"));
    } finally {
      System.setOut(saved);
    }
    final String output = out.toString();
    assertTrue(output.contains("Model name: riscv"));
    assertTrue(output.contains("100. addi"));
    assertTrue(output.contains(". c_addi4spn"));
    assertTrue(output.contains("Total operations: 345"));
  }

  @Test
  public void decodesAndExecutesArithmeticAndMemory() {
    assertEquals("addi ra, zero, 5", run(0x00500093L));
    assertEquals("add sp, ra, ra", run(0x00108133L));
    assertEquals("addi tp, zero, -1", run(0xFFF00213L));
    assertEquals(BigInteger.valueOf(5), get("XREG", 1));
    assertEquals(BigInteger.valueOf(10), get("XREG", 2));
    assertEquals(new BigInteger("FFFFFFFFFFFFFFFF", 16), get("XREG", 4));

    // sd x2, 16(x0) writes the doubleword cell 16 / 8 = 2; ld x3, 16(x0) reads it back
    assertEquals("sd sp, 16(zero)", run(0x00203823L));
    assertEquals(BigInteger.valueOf(10), get("MEM", 2));
    assertEquals("ld gp, 16(zero)", run(0x01003183L));
    assertEquals(BigInteger.valueOf(10), get("XREG", 3));
    assertEquals(BigInteger.valueOf(20), get("PC", 0));
  }

  @Test
  public void branchMovesPcOnlyWhenTaken() {
    run(0x00500093L); // addi x1, x0, 5
    run(0x00208463L); // beq x1, x2, 8: 5 != 0, falls through
    assertEquals(BigInteger.valueOf(8), get("PC", 0));
    assertEquals("beq ra, ra, 4", run(0x00108463L)); // offset 8 is 4 two-byte steps
    assertEquals(BigInteger.valueOf(16), get("PC", 0));
  }

  @Test
  public void jalrJumpsToRs1PlusOffsetReadBeforeRdIsWrittenWithBit0Cleared() {
    run(0x01100293L); // addi t0, zero, 0x11
    assertEquals("jalr zero, t0, 3", run(0x00328067L));
    assertEquals(BigInteger.valueOf(0x14), get("PC", 0));

    assertEquals("auipc ra, 0x0", run(0x00000097L)); // ra = 0x14
    assertEquals("jalr ra, ra, 12", run(0x00C080E7L));
    assertEquals(BigInteger.valueOf(0x20), get("PC", 0));
    assertEquals(BigInteger.valueOf(0x1C), get("XREG", 1));
  }

  @Test
  public void joinedDecodersTakeCompressedAndVectorImages() throws Exception {
    final Path program = folder.getRoot().toPath().resolve("c.bin");
    Files.write(program, new byte[] {0x45, 0x15, (byte) 0x95, 0x2A, 0x00, 0x15, 0x05, 0x13});
    final Path out = folder.newFolder("out").toPath();
    assertTrue(Launcher.run("--tool", "simulator", "--pc-name", "PC", "--output-dir", out.toString(),
        "riscv", program.toString()));
    assertEquals(List.of(
        "0 IA 0000000000000000 4515 c.li a0, 5",
        "0 IA 0000000000000002 952a c.add a0, a0",
        "0 IA 0000000000000004 00150513 addi a0, a0, 1"), Files.readAllLines(out.resolve("c.log")));

    // RV64's c.ld over c.flw; c.ebreak and c.jalr over c.add; the vector forms joined
    assertEquals("c.ld a0, 8(a1)", decode(0x65880000L).syntax(model.newTempVars()));
    assertEquals("c.ebreak", decode(0x90020000L).syntax(model.newTempVars()));
    assertEquals("c.jalr a0", decode(0x95020000L).syntax(model.newTempVars()));
    assertEquals("vsetvli a0, a1, e32, m4", decode(0x0045F557L).syntax(model.newTempVars()));
    assertEquals("vlw.v v1, (a0)", decode(0x12056087L).syntax(model.newTempVars()));
    assertEquals("vsw.v v1, (a0)", decode(0x020560A7L).syntax(model.newTempVars()));
  }

  @Test
  public void imageOfDecodedInstructionIsItsEncoding() {
    assertEquals("00000000001000000011100000100011", decode(0x00203823L).image(model.newTempVars()));
  }

  @Test
  public void illegalImageIsRefused() {
    assertNull(decode(0xFFFFFFFFL));
  }

  @Test
  public void amoReadsRs1AndRs2BeforeRdIsWritten() {
    run(0x01000093L); // addi ra, zero, 16
    run(0x00300113L); // addi sp, zero, 3
    run(0x00500193L); // addi gp, zero, 5
    run(0x00303823L); // sd gp, 16(zero)
    assertEquals("amoxor.w sp, sp, (ra)", run(0x2020A12FL)); // 5 xor 3
    assertEquals(BigInteger.valueOf(6), get("MEM", 2));
    run(0x0830A1AFL); // amoswap.w gp, gp, (ra): memory takes 5, gp the old 6
    assertEquals(BigInteger.valueOf(5), get("MEM", 2));
    run(0x0030A1AFL); // amoadd.w gp, gp, (ra): 5 + 6
    assertEquals(BigInteger.valueOf(11), get("MEM", 2));
    run(0x0020B0AFL); // amoadd.d ra, sp, (ra): 11 + 5 stored at 16, not at the loaded 11
    assertEquals(BigInteger.valueOf(16), get("MEM", 2));
    assertEquals(BigInteger.valueOf(11), get("XREG", 1));
    assertEquals(BigInteger.valueOf(5), get("XREG", 3));
  }

  private void set(final String name, final int index, final long value) {
    pe.getStorage(name).access(index).store(BigInteger.valueOf(value));
  }

  private String imageOf(final long image) {
    return decode(image).image(model.newTempVars());
  }

  @Test
  public void fpConversionsConvertValuesAndDecodeTheirOwnImages() {
    set("FPR", 1, 0x3FC00000L); // 1.5f
    assertEquals("01000010000000001000000011010011", imageOf(0x420080D3L));
    run(0x420080D3L); // fcvt.d.s f1, f1
    assertEquals(BigInteger.valueOf(0x3FF8000000000000L), get("FPR", 1));
    assertEquals("01000000000100001000000011010011", imageOf(0x401080D3L));
    run(0x401080D3L); // fcvt.s.d f1, f1
    assertEquals(BigInteger.valueOf(0x3FC00000L), get("FPR", 1));

    set("FPR", 3, 0x4000000000000000L); // 2.0
    run(0xC22180D3L); // fcvt.l.d x1, f3
    assertEquals(BigInteger.valueOf(2), get("XREG", 1));
    set("FPR", 4, 0x4F800000L); // 2^32 as a single
    run(0xC0321153L); // fcvt.lu.s x2, f4
    assertEquals(BigInteger.ONE.shiftLeft(32), get("XREG", 2));
    set("XREG", 3, 3);
    run(0xD02182D3L); // fcvt.s.l f5, x3
    assertEquals(BigInteger.valueOf(0x40400000L), get("FPR", 5)); // 3.0f in the low word
  }

  @Test
  public void fpComparisonsWithNanFlagInvalidAndGiveZeroButMinusZeroConvertsQuietly() {
    set("FPR", 1, 0x3F800000L); // 1.0f
    set("FPR", 2, 0x7FC00000L); // quiet NaN
    set("XREG", 1, 7);
    run(0xA02090D3L); // flt.s x1, f1, f2
    assertEquals(BigInteger.ZERO, get("XREG", 1));
    assertEquals(BigInteger.valueOf(0x10), get("FFLAGS_EXCEP", 0));

    set("FFLAGS_EXCEP", 0, 0);
    set("FPR", 3, 0x3FF0000000000000L); // 1.0
    set("FPR", 4, 0x7FF8000000000000L); // quiet NaN
    run(0xA2418153L); // fle.d x2, f3, f4
    assertEquals(BigInteger.ZERO, get("XREG", 2));
    assertEquals(BigInteger.valueOf(0x10), get("FFLAGS_EXCEP", 0));

    set("FFLAGS_EXCEP", 0, 0);
    set("FPR", 5, 0x7F800001L); // signaling NaN
    run(0xA050A1D3L); // feq.s x3, f1, f5
    assertEquals(BigInteger.valueOf(0x10), get("FFLAGS_EXCEP", 0));

    set("FPR", 6, 0x80000000L); // -0.0f: 0 without the invalid flag
    run(0xC0131253L); // fcvt.wu.s x4, f6
    run(0xC03312D3L); // fcvt.lu.s x5, f6
    assertEquals(BigInteger.ZERO, get("XREG", 4).or(get("XREG", 5)));
    assertEquals(BigInteger.ZERO, get("FFLAGS_EXCEP", 0));
  }

  @Test
  public void unsignedFpToIntegerConversionsGiveZeroBelowZeroAndReachTwoToThe63() {
    set("FPR", 1, 0x43E0000000000000L); // 2^63
    assertEquals("fcvt.lu.d ra, ft1", run(0xC23090D3L));
    assertEquals(BigInteger.ONE.shiftLeft(63), get("XREG", 1));
    set("FPR", 2, 0xBFF0000000000000L); // -1.0
    run(0xC2311153L); // fcvt.lu.d x2, f2
    run(0xC21111D3L); // fcvt.wu.d x3, f2
    assertEquals(BigInteger.ZERO, get("XREG", 2).or(get("XREG", 3)));
    set("FPR", 4, 0x5F000000L); // 2^63 as a single
    run(0xC0321253L); // fcvt.lu.s x4, f4
    assertEquals(BigInteger.ONE.shiftLeft(63), get("XREG", 4));
  }

  /** x1 all ones: -1 for the signed forms, 2^32 - 1 or 2^64 - 1 for the unsigned ones. */
  @Test
  public void integerToFloatConversionsReadSignedAndUnsignedSources() {
    set("XREG", 1, -1);
    assertEquals("fcvt.s.w ft1, ra", run(0xD00080D3L));
    run(0xD0208153L); // fcvt.s.l f2, x1
    assertEquals(BigInteger.valueOf(0xBF800000L), get("FPR", 1)); // -1.0f
    assertEquals(BigInteger.valueOf(0xBF800000L), get("FPR", 2));
    run(0xD20081D3L); // fcvt.d.w f3, x1
    run(0xD2208253L); // fcvt.d.l f4, x1
    assertEquals(new BigInteger("BFF0000000000000", 16), get("FPR", 3)); // -1.0
    assertEquals(new BigInteger("BFF0000000000000", 16), get("FPR", 4));
    assertEquals("fcvt.s.wu ft5, ra", run(0xD01082D3L));
    run(0xD0308353L); // fcvt.s.lu f6, x1
    run(0xD21083D3L); // fcvt.d.wu f7, x1
    run(0xD2308453L); // fcvt.d.lu f8, x1
    assertEquals(BigInteger.valueOf(0x4F800000L), get("FPR", 5)); // 2^32 as a single
    assertEquals(BigInteger.valueOf(0x5F800000L), get("FPR", 6)); // 2^64 as a single
    assertEquals(new BigInteger("41EFFFFFFFE00000", 16), get("FPR", 7)); // 2^32 - 1
    assertEquals(new BigInteger("43F0000000000000", 16), get("FPR", 8)); // 2^64
  }

  @Test
  public void fnmaddDSubtractsRs3AndFnmsubDAddsIt() {
    set("FPR", 1, 0x4000000000000000L); // 2.0
    set("FPR", 2, 0x4008000000000000L); // 3.0
    set("FPR", 3, 0x3FF0000000000000L); // 1.0
    assertEquals("fnmadd.d ft4, ft1, ft2, ft3", run(0x1A20824FL));
    assertEquals(new BigInteger("C01C000000000000", 16), get("FPR", 4)); // -7.0
    assertEquals("fnmsub.d ft5, ft1, ft2, ft3", run(0x1A2082CBL));
    assertEquals(new BigInteger("C014000000000000", 16), get("FPR", 5)); // -5.0
  }

  /** As fdiv.d and fmin.d, fdiv.s and fmin.s report their own flags, not those of flt.s. */
  @Test
  public void fdivSAndFminSProcessTheFlags() {
    set("FPR", 1, 0x3F800000L); // 1.0f
    set("FPR", 2, 0x7FC00000L); // quiet NaN
    run(0xA02090D3L); // flt.s x1, f1, f2: invalid
    assertEquals(BigInteger.valueOf(0x10), get("FFLAGS_EXCEP", 0));
    assertEquals("fdiv.s ft3, ft1, ft1", run(0x181081D3L));
    assertEquals(BigInteger.ZERO, get("FFLAGS_EXCEP", 0));
    run(0xA02090D3L);
    assertEquals("fmin.s ft3, ft1, ft1", run(0x281081D3L));
    assertEquals(BigInteger.ZERO, get("FFLAGS_EXCEP", 0));
  }

  @Test
  public void compressedAddi16spAddsAcrossTheWholeStackPointer() {
    set("XREG", 2, 0x100001000L);
    assertEquals("c.addi16sp sp, -32", run(0x713D0000L));
    assertEquals(BigInteger.valueOf(0x100000FE0L), get("XREG", 2));
  }

  @Test
  public void compressedNopIsImage0001() {
    final IsaPrimitive nop = decode(0x00010000L);
    assertEquals("c.nop", nop.syntax(model.newTempVars()));
    assertEquals("0000000000000001", nop.image(model.newTempVars()));
  }

  /** rd = rs1 = ra: the CSR takes the value that ra held before it got the old CSR. */
  @Test
  public void csrOpsReadRs1BeforeWritingRd() {
    run(0x00500093L); // addi ra, zero, 5
    run(0x340090F3L); // csrrw ra, mscratch, ra: mscratch = 5
    run(0x00300093L); // addi ra, zero, 3
    run(0x3400A0F3L); // csrrs ra, mscratch, ra: ra = 5, mscratch = 5 | 3
    assertEquals(BigInteger.valueOf(5), get("XREG", 1));
    run(0x00200093L); // addi ra, zero, 2
    run(0x3400B0F3L); // csrrc ra, mscratch, ra: ra = 7, mscratch = 7 & ~2
    assertEquals(BigInteger.valueOf(7), get("XREG", 1));
    assertEquals("csrrs ra, mscratch, zero", run(0x340020F3L));
    assertEquals(BigInteger.valueOf(5), get("XREG", 1));
  }
}
