/*
 * Decodes a 32-bit image into an sc_d operation over three X registers. After the opcode check and
 * a rewind, it walks the fields high end first: the 00011 group, two single zero bits, rs2, rs1,
 * the 011 group, rd and the 0101111 group. Any mismatch or null register returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.sc_d;

public final class DecoderSc_d extends DecoderItem {
  private static DecoderSc_d instance = null;

  public static DecoderSc_d get() {
    if (null == instance) {
      instance = new DecoderSc_d();
    }

    return instance;
  }

  private DecoderSc_d() {
    // The mask covers the top seven bits, the three-bit group and the low seven bits, so only the
    // three register fields are free.
    super(32, true, "00011000000000000011000000101111", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    final @SuppressWarnings("unused") TempVars tmps =
        TempVars.newFactory().create();

    // Decoding of primitive(s)
    X rd = null;
    X rs2 = null;
    X rs1 = null;

    // Decoding of pattern 00011000000000000011000000101111
    if (!matchNextOpc(image, BitVector.valueOf("00011", 2, 5))) {
      return null;
    }
    // These two separate 1-bit checks must both be zero, and together with the 00011 group they
    // fill the top seven bits before rs2.
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }
    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0101111", 2, 7))) {
      return null;
    }
    // Registers are read as rs2, rs1, rd but passed as rd, rs2, rs1, so both orders have to stay
    // in step with the pattern and the constructor.
    return newResult(new sc_d(rd, rs2, rs1));
  }
}
