/*
 * Recognises the 32-bit AND encoding, which has three R operands between fixed top and low fields,
 * and returns an AND built from them, or null on a mismatch.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.AND;

public final class DecoderAND extends DecoderItem {
  private static DecoderAND instance = null;

  public static DecoderAND get() {
    if (null == instance) {
      instance = new DecoderAND();
    }
    return instance;
  }

  private DecoderAND() {
    // The mask is the same as ADD's; only the low function bits differ, 00000100100 here against
    // 00000100000 there.
    super(32, true, "00000000000000000000000000100100", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    // AND R[rd]->R[rs], R[rt]
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);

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

    // This trailing field is matched only after all three registers have been consumed, so rd must
    // be read before it.
    if (!matchNextOpc(image, BitVector.valueOf("00000100100", 2, 11))) {
      return null;
    }

    return newResult(new AND(rd, rs, rt));
  }
}
