/*
 * Decodes the 32-bit AMOSWAP.W word into an amoswap_w operation, or returns null when the word
 * does not fit. The fields are laid out as in the doubleword decoder and only funct3 differs (010
 * here, 011 there), so the two never accept the same word.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.amoswap_w;

/**
 * The Class DecoderAmoswap_w.
 */
public final class DecoderAmoswap_w extends DecoderItem {
  /**
   * Lazily created by get() and shared by every caller afterwards.
   */
  private static DecoderAmoswap_w instance = null;

  /**
   * get instance DecoderAmoswap_w.
   */
  public static DecoderAmoswap_w get() {
    if (null == instance) {
      instance = new DecoderAmoswap_w();
    }
    return instance;
  }

  private DecoderAmoswap_w() {
    // The mask fixes the top seven bits, bits 14 to 12 and the low seven bits, and leaves the
    // register fields to DecoderX.
    super(
        32,
        true,
        "00001000000000000010000000101111",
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

    // These three matches check funct5, aq and rl again, bit for bit, while moving the position
    // past them.
    if (! matchNextOpc(image, BitVector.valueOf("00001", 2, 5))) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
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

    // 010 selects the word form, and a word carrying 011 here belongs to the doubleword decoder
    // instead.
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

    // Operands reach the constructor as rd, rs2, rs1, which is not the order they were read in.
    return newResult(new amoswap_w(rd, rs2, rs1));
  }
}
