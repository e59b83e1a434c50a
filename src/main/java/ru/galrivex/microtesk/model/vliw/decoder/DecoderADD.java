/*
 * Recognises the 32-bit ADD encoding, which has three R operands, and returns an ADD built from
 * them, or null if any fixed or register field fails to decode.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.ADD;

public final class DecoderADD extends DecoderItem {
  private static DecoderADD instance = null;

  public static DecoderADD get() {
    if (null == instance) {
      instance = new DecoderADD();
    }
    return instance;
  }

  private DecoderADD() {
    // Fixed bits are the top 6 (000000) and the low 11 (00000100000); the 15 open bits carry rs,
    // rt and rd in that order.
    super(32, true, "00000000000000000000000000100000", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    // ADD R[rd]->R[rs], R[rt]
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

    // The read order follows the bit layout, whereas the ADD constructor below takes rd first.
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

    // AND uses the same mask, and this trailing 11-bit field is where the two encodings differ.
    if (!matchNextOpc(image, BitVector.valueOf("00000100000", 2, 11))) {
      return null;
    }

    return newResult(new ADD(rd, rs, rt));
  }
}
