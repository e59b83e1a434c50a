/*
 * Decodes a 32-bit image into an sc_w operation over registers rd, rs2 and rs1. The flow matches
 * the doubleword form, except that the three-bit group checked after rs1 is 010. Reads advance
 * from the high end, and any failed constant match or null register returns null at once.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.sc_w;

public final class DecoderSc_w extends DecoderItem {
  private static DecoderSc_w instance = null;

  public static DecoderSc_w get() {
    if (null == instance) {
      instance = new DecoderSc_w();
    }

    return instance;
  }

  private DecoderSc_w() {
    // The mask fixes the top seven bits, the 010 group and the low seven bits, leaving just the
    // three 5-bit-wide register slots free.
    super(32, true, "00011000000000000010000000101111", "11111110000000000111000001111111");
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

    // Decoding of pattern 00011000000000000010000000101111
    if (!matchNextOpc(image, BitVector.valueOf("00011", 2, 5))) {
      return null;
    }
    // The two single-bit matches that follow the 00011 group must each see a zero, or the decode
    // fails before any register is read.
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
    // Here the 010 group distinguishes this item from the sc_d decoder, which expects 011 at the
    // same place.
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0101111", 2, 7))) {
      return null;
    }
    // The read order is rs2, rs1, rd, while the constructor order is rd, rs2, rs1.
    return newResult(new sc_w(rd, rs2, rs1));
  }
}
