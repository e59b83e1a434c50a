/*
 * Recognises the fixed 15-bit encoding 100001000010010 and returns an MCurrentEL result. A single
 * lazily built instance is shared through get(), and any failed check returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCurrentEL;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCurrentEL extends DecoderItem {
  private static DecoderMCurrentEL instance = null;

  public static DecoderMCurrentEL get() {
    if (null == instance) {
      instance = new DecoderMCurrentEL();
    }
    return instance;
  }

  private DecoderMCurrentEL() {
    // The fields 1+000+0100+0010+010 from decode concatenate to 100001000010010, fifteen bits.
    super(
      15,
      true,
      "100001000010010",
      "111111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // The match cursor is kept on the shared instance, so it is reset here; otherwise a repeat
    // decode would start mid-image.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0010", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }
    // Returned only after all five fields match, with a new MCurrentEL for each call.
    return newResult(new MCurrentEL());
  }
}
