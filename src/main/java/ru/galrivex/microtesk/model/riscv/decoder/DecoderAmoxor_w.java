/*
 * Decodes the AMOXOR.W word into an amoxor_w operation, checking funct5 00100, clear aq and rl
 * bits, funct3 010 and opcode 0101111. A screen against the superclass value and mask comes first,
 * then a field-by-field walk from the top bit.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.amoxor_w;

/**
 * The Class DecoderAmoxor_w.
 */
public final class DecoderAmoxor_w extends DecoderItem {
  /**
   * Lazily built by get() and reused for every later decode.
   */
  private static DecoderAmoxor_w instance = null;

  /**
   * get instance DecoderAmoxor_w.
   */
  public static DecoderAmoxor_w get() {
    if (null == instance) {
      instance = new DecoderAmoxor_w();
    }
    return instance;
  }

  private DecoderAmoxor_w() {
    // The value differs from the AMOXOR.D one only in bit 12, which is 0 here.
    super(
        32,
        true,
        "00100000000000000010000000101111",
        "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (! isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    X rd = null;
    X rs2 = null;
    X rs1 = null;

    if (! matchNextOpc(image, BitVector.valueOf("00100", 2, 5))) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    // A null register read means DecoderX rejected the field, and the whole decode then fails.
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    // 010 is the word width, and this is the only step where this decoder's walk differs from the
    // doubleword one.
    if (! matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0101111", 2, 7))) {
      return null;
    }

    // Operands are passed as rd, rs2, rs1.
    return newResult(new amoxor_w(rd, rs2, rs1));
  }
}
