/*
 * Recognises BFT, the counterpart of BFF whose 2-bit selector after the condition code is 01. It
 * returns a BFT from the cc and the branch offset, or null on a mismatch.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.op.BFT;

public final class DecoderBFT extends DecoderItem {
  private static DecoderBFT instance = null;

  public static DecoderBFT get() {
    if (null == instance) {
      instance = new DecoderBFT();
    }
    return instance;
  }

  private DecoderBFT() {
    // The layout is 01000101000, then 3 open cc bits, then the fixed 01, then 16 offset bits: 11 +
    // 3 + 2 + 16 = 32.
    super(32, true, "01000101000000010000000000000000", "11111111111000110000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    // BFT cc BRANCH_OFFSET
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();

    Immediate cc = null;
    IsaPrimitive offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("01000101000", 2, 11))) {
      return null;
    }

    // The cc immediate is taken as read; from here only the fixed 01 and the offset can make
    // decode return null.
    cc = readNextImmediate(image, TypeDefs.COND_CODE);

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }

    offset = readNextPrimitive(image, DecoderBRANCH_OFFSET.get());
    if (null == offset) {
      return null;
    }

    return newResult(new BFT(cc, offset));
  }
}
