/*
 * Recognises the fixed MVALE3IS encoding and returns a DecoderResult wrapping a new MVALE3IS, or
 * null on mismatch. get() builds the instance on first use and returns it afterward, so its match
 * position is shared.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MVALE3IS;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMVALE3IS extends DecoderItem {

  private static DecoderMVALE3IS instance = null;

  public static DecoderMVALE3IS get() {
    if (null == instance) {
      instance = new DecoderMVALE3IS();
    }
    return instance;
  }

  private DecoderMVALE3IS() {
    // 110+1000+0011+101 joined is 11010000011101.
    super(14, true, "11010000011101", "11111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    // Cut to the maximum image size so later field checks read only the bits this item defines.
    final BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0011", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3)))
      return null;
    return newResult(new MVALE3IS());
  }
}
