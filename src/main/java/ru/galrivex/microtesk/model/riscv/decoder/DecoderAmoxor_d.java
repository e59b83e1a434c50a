/*
 * Decodes the AMOXOR.D word (funct5 00100, funct3 011, opcode 0101111) into an amoxor_d operation.
 * Constant fields are matched and register fields read strictly from the most significant bit
 * down. The first mismatch or unreadable register aborts the decode with null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.amoxor_d;

/**
 * The Class DecoderAmoxor_d.
 */
public final class DecoderAmoxor_d extends DecoderItem {
  /**
   * Single shared decoder, built on the first get() call.
   */
  private static DecoderAmoxor_d instance = null;

  /**
   * get instance DecoderAmoxor_d.
   */
  public static DecoderAmoxor_d get() {
    if (null == instance) {
      instance = new DecoderAmoxor_d();
    }
    return instance;
  }

  private DecoderAmoxor_d() {
    // Same mask as the AMOSWAP decoders, and only the funct5 bits in the value differ, 00100
    // against 00001.
    super(
        32,
        true,
        "00100000000000000011000000101111",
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

    // For example, with five-bit register fields the word 00100 0 0 00101 00110 011 00111 0101111
    // passes the mask. These matches consume 00100, 0 and 0, and the next three reads receive
    // 00101, 00110 and 00111 as rs2, rs1 and rd.
    if (! matchNextOpc(image, BitVector.valueOf("00100", 2, 5))) {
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

    // 011 marks the doubleword form, and the word decoder expects 010 at this point.
    if (! matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0101111", 2, 7))) {
      return null;
    }

    return newResult(new amoxor_d(rd, rs2, rs1));
  }
}
