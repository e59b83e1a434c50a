/*
 * Decodes the fixed 15-bit encoding 101101000010001 into an MDAIF result. isOpcMatch screens the
 * image first, and then five fields are matched in order, with null returned on any mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MDAIF;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMDAIF extends DecoderItem {
  private static DecoderMDAIF instance = null;

  public static DecoderMDAIF get() {
    if (null == instance) {
      instance = new DecoderMDAIF();
    }
    return instance;
  }

  private DecoderMDAIF() {
    // The decode fields 1+011+0100+0010+001 join to 101101000010001, fifteen bits.
    super(
      15,
      true,
      "101101000010001",
      "111111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // The cursor belongs to the shared instance, so it is reset at the start of each call.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0010", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }
    // Reached only when every field matches; a new MDAIF is wrapped for each success.
    return newResult(new MDAIF());
  }
}
