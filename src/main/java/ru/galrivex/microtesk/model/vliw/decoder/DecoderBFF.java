/*
 * Recognises BFF, a branch on a condition code. The layout is a fixed 11-bit prefix, a 3-bit cc, a
 * 2-bit selector of 00 and then a branch offset, and decode returns a BFF or null.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.op.BFF;

public final class DecoderBFF extends DecoderItem {
  private static DecoderBFF instance = null;

  public static DecoderBFF get() {
    if (null == instance) {
      instance = new DecoderBFF();
    }
    return instance;
  }

  private DecoderBFF() {
    // The mask fixes bits 31..21 and the 2-bit field after cc. BFT uses the same mask with that
    // field set to 01, which is the only difference between the two.
    super(32, true, "01000101000000000000000000000000", "11111111111000110000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    // BFF cc BRANCH_OFFSET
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

    cc = readNextImmediate(image, TypeDefs.COND_CODE);

    // Matched after cc, so the position already sits past the three condition-code bits.
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }

    offset = readNextPrimitive(image, DecoderBRANCH_OFFSET.get());
    if (null == offset) {
      return null;
    }

    return newResult(new BFF(cc, offset));
  }
}
