/*
 * Matches the fixed 15-bit MVBAR_EL2 encoding, returning a DecoderResult with a fresh MVBAR_EL2 or
 * null. A quick whole-opcode test runs first, then five ordered field checks run on the trimmed
 * image.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MVBAR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMVBAR_EL2 extends DecoderItem {

  private static DecoderMVBAR_EL2 instance = null;

  public static DecoderMVBAR_EL2 get() {
    if (null == instance) {
      instance = new DecoderMVBAR_EL2();
    }
    return instance;
  }

  private DecoderMVBAR_EL2() {
    // From the decode fields: 1+100+1100+0000+000 = 110011000000000.
    super(15, true, "110011000000000", "111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    // Trimmed to bits 0 through getMaxImageSize()-1 so the field checks see only this item's
    // width.
    final BitVector image = img.field(0, getMaxImageSize() - 1);

    // Must run before matchNextOpc so position from an earlier call does not carry over.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1100", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    return newResult(new MVBAR_EL2());
  }
}
