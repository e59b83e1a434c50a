/*
 * Matches a single fixed 14-bit encoding and yields an MCSW result. Unlike the 15-bit decoders, it
 * checks four fields, 3, 4, 4 and 3 bits wide.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCSW;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCSW extends DecoderItem {
  private static DecoderMCSW instance = null;

  public static DecoderMCSW get() {
    if (null == instance) {
      instance = new DecoderMCSW();
    }
    return instance;
  }

  private DecoderMCSW() {
    // With a length of 14, the opcode is 000+0111+1010+010 = 00001111010010, with a mask of
    // fourteen ones.
    super(
      14,
      true,
      "00001111010010",
      "11111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // The match position is per instance, and the instance is shared, so it is rewound here before
    // the first field.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1010", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }
    // Returned only after all four fields match; each success creates a new MCSW.
    return newResult(new MCSW());
  }
}
