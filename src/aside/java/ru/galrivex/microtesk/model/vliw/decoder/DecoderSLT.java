/*
 * Decodes a 32-bit image into an SLT over three R registers, or returns null on the first
 * mismatch. It checks 6 fixed bits, reads rs, rt and rd via DecoderR, then checks 11 fixed
 * trailing bits.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.SLT;

public final class DecoderSLT extends DecoderItem {
  private static DecoderSLT instance = null;

  public static DecoderSLT get() {
    if (null == instance) {
      instance = new DecoderSLT();
    }
    return instance;
  }

  private DecoderSLT() {
    // The mask keeps the top 6 and low 11 bits. Low bits 00000101010 set this apart from
    // DecoderSUB and DecoderXOR, which share a zero top field.
    super(32, true, "00000000000000000000000000101010", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    R rd = null;
    R rs = null;
    R rt = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
      return null;
    }
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }
    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }
    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }
    // This trailing field is the only check that tells SLT apart from SUB and XOR.
    if (!matchNextOpc(image, BitVector.valueOf("00000101010", 2, 11))) {
      return null;
    }

    // The fields are read rs, rt, rd, but the constructor takes rd first.
    return newResult(new SLT(rd, rs, rt));
  }
}
