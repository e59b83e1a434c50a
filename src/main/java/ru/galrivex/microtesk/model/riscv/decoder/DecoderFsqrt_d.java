/*
 * Recognises the 32-bit fsqrt_d encoding and builds an fsqrt_d from two F registers. decode first
 * tests the whole image against a pattern and mask. It then walks the fields from the left,
 * comparing fixed bits and reading registers, and returns null on any mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fsqrt_d;

public final class DecoderFsqrt_d extends DecoderItem {
  private static DecoderFsqrt_d instance = null;

  public static DecoderFsqrt_d get() {
    if (null == instance) {
      instance = new DecoderFsqrt_d();
    }
    return instance;
  }

  private DecoderFsqrt_d() {
    // The mask splits as 1111111 11111 00000 111 00000 1111111, with zeros only in the rs1 and rd
    // slots that decode reads with DecoderF.
    super(32, true, "01011010000000000000000001010011", "11111111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    F rd = null;
    F rs1= null;

    if (!matchNextOpc(image, BitVector.valueOf("0101101", 2, 7))) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }

    rs1 = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rs1) { return null; }

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }

    rd = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rd) { return null; }

    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fsqrt_d(rd, rs1));
  }
}
