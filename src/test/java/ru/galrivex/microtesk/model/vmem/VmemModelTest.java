/*
 * Checks the vmem model. 16-bit instruction images are decoded, their assembler text is asserted
 * and they are executed on a PE, and a parent PE and a child made by copy(true) are shown to share
 * memory. The isa tool's listing is captured from System.out and searched for an operation name
 * and the operation count. Each test loads its own model, so no state passes between tests.
 */
package ru.galrivex.microtesk.model.vmem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.Launcher;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.Model;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.tools.ToolUtils;

public final class VmemModelTest {
  private static IsaPrimitive decode(final Model model, final String image) {
    // The image must be a 16-character binary string; a null decoder result becomes null.
    final DecoderResult result = model.getDecoder().decode(BitVector.valueOf(image, 2, 16));
    return null == result ? null : result.getPrimitive();
  }

  @Test
  public void testIsaListing() {
    final PrintStream out = System.out;
    final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      assertTrue(Launcher.run("--tool", "isa", "vmem"));
    } finally {
      System.setOut(out);
    }
    final String text = buffer.toString();
    assertTrue(text, text.contains(". ld"));
    // The listing must report exactly 6 operations.
    assertTrue(text, text.contains("Total operations: 6"));
  }

  @Test
  public void testDecodeAndExecute() {
    final Model model = ToolUtils.loadModel("vmem");
    final PE pe = (PE) model.newPE();
    final TemporaryVariables vars = model.newTempVars();

    final IsaPrimitive ml = decode(model, "0001" + "0001" + "00110100");
    assertEquals("ml r1 34", ml.syntax(vars));
    // ml writes 0x34 into r1's low byte; mh then writes 0x12 into the high byte and keeps the low
    // one, as the 0x1234 check shows.
    ml.execute(pe, vars);

    final IsaPrimitive mh = decode(model, "0010" + "0001" + "00010010");
    assertEquals("mh r1 12", mh.syntax(vars));
    mh.execute(pe, vars);
    assertEquals(0x1234, pe.GPR.access(1).load().bigIntegerValue(false).intValue());

    // r2 holds 0x10, so st writes half-word cell 8 and ld reads it back into r3.
    pe.GPR.access(2).store(java.math.BigInteger.valueOf(0x10));
    final IsaPrimitive st = decode(model, "10100000" + "0001" + "0010");
    assertEquals("st r1 r2", st.syntax(vars));
    st.execute(pe, vars);
    assertEquals(0x1234, pe.MEM.access(8).load().bigIntegerValue(false).intValue());

    final IsaPrimitive ld = decode(model, "10010000" + "0011" + "0010");
    assertEquals("ld r3 r2", ld.syntax(vars));
    // Re-encoding gives back the same sixteen bits that were decoded.
    assertEquals("1001000000110010", ld.image(vars));
    ld.execute(pe, vars);
    assertEquals(0x1234, pe.GPR.access(3).load().bigIntegerValue(false).intValue());

    // Each instruction steps PC over its two bytes.
    assertEquals(8, pe.PC.access().load().bigIntegerValue(false).intValue());
  }

  @Test
  public void testChildSharesMemory() {
    final Model model = ToolUtils.loadModel("vmem");
    final PE pe = (PE) model.newPE();
    // copy(true) gives a child PE; every register write and the store below go through the child
    // only.
    final PE child = (PE) pe.copy(true);
    final TemporaryVariables vars = model.newTempVars();

    // st through the child writes half-word cell 8, which the parent sees.
    child.GPR.access(1).store(java.math.BigInteger.valueOf(0x1234));
    child.GPR.access(2).store(java.math.BigInteger.valueOf(0x10));
    decode(model, "10100000" + "0001" + "0010").execute(child, vars);
    assertEquals(0x1234, pe.MEM.access(8).load().bigIntegerValue(false).intValue());
  }

  @Test
  public void testUnknownImageIsRefused() {
    final Model model = ToolUtils.loadModel("vmem");
    // Opcode bits 1111 match no operation, so the decoder gives null.
    assertNull(decode(model, "1111000000000000"));
  }
}
