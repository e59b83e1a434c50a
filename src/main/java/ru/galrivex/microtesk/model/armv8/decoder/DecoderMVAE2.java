/*
 * Recognises a single 14-bit opcode and returns a DecoderResult holding a new MVAE2, else null.
 * Its first field, 100, is what separates it from the MVAE1 pattern; the other three fields are
 * the same.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MVAE2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMVAE2 extends DecoderItem {

  private static DecoderMVAE2 instance = null;

  public static DecoderMVAE2 get() {
    if (null == instance) {
      instance = new DecoderMVAE2();
    }
    return instance;
  }

  private DecoderMVAE2() {
    // 100+1000+0111+001 joined gives 10010000111001.
    super(14, true, "10010000111001", "11111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    // Keeps bits 0 through getMaxImageSize()-1, so wider input is cut to the item's maximum image
    // size before the field checks.
    final BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    return newResult(new MVAE2());
  }
}
