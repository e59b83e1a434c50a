/*
 * Recognises the 32-bit fsqrt_s encoding, which differs from fsqrt_d only in its leading 7-bit
 * field (0101100). It builds an fsqrt_s from the rs1 and rd F registers, and a mismatch anywhere
 * returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fsqrt_s;

public final class DecoderFsqrt_s extends DecoderItem {
  private static DecoderFsqrt_s instance = null;

  public static DecoderFsqrt_s get() {
    if (null == instance) {
      instance = new DecoderFsqrt_s();
    }
    return instance;
  }

  private DecoderFsqrt_s() {
    super(32, true, "01011000000000000000000001010011", "11111111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The singleton is shared across images and keeps a read position, so that position is
    // restarted before the left-to-right field reads.
    resetPosition();
    F rd = null;
    F rs1= null;

    if (!matchNextOpc(image, BitVector.valueOf("0101100", 2, 7))) {
      return null;
    }

    // This 5-bit slot, which holds a second source register in fsub, is fixed to 00000 here.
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

    return newResult(new fsqrt_s(rd, rs1));
  }
}
