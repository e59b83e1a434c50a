/*
 * Recognises one fixed 15-bit encoding and produces an MDBGVCR32_EL2 operand that takes no
 * arguments. get() builds the decoder on first use and returns the same object afterwards. decode
 * checks the opcode and mask first, then matches five fields in sequence. Any mismatch returns
 * null instead of a result.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MDBGVCR32_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMDBGVCR32_EL2 extends DecoderItem {
  private static DecoderMDBGVCR32_EL2 instance = null;

  public static DecoderMDBGVCR32_EL2 get() {
    if (null == instance) {
      instance = new DecoderMDBGVCR32_EL2();
    }
    return instance;
  }

  private DecoderMDBGVCR32_EL2() {
    // 0+100+0000+0111+000 joined gives this opcode; the full mask means every one of the 15 bits
    // must match.
    super(15, true, "010000000111000", "111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector _image_) {
    if (!isOpcMatch(_image_))
      return null;

    final BitVector image = _image_.field(0, getMaxImageSize() - 1);
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    // The leading 1 in this three-bit field is the one that sets this encoding's second bit.
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;

    return newResult(new MDBGVCR32_EL2());
  }
}
