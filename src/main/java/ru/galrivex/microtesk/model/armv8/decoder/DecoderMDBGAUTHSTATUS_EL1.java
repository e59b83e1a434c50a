/*
 * Recognises one fixed 15-bit encoding and turns it into an MDBGAUTHSTATUS_EL1 operand with no
 * arguments. get() lazily creates the single instance. decode first screens the whole image
 * against the constructor's opcode and mask. It then walks the same bits as five consecutive
 * fields and returns null at the first mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MDBGAUTHSTATUS_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMDBGAUTHSTATUS_EL1 extends DecoderItem {
  private static DecoderMDBGAUTHSTATUS_EL1 instance = null;

  public static DecoderMDBGAUTHSTATUS_EL1 get() {
    if (null == instance) {
      instance = new DecoderMDBGAUTHSTATUS_EL1();
    }
    return instance;
  }

  private DecoderMDBGAUTHSTATUS_EL1() {
    // The fields 0+000+0111+1110+110 joined give this opcode, and the all-ones mask leaves no bit
    // free, so no operand exists.
    super(15, true, "000001111110110", "111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector _image_) {
    if (!isOpcMatch(_image_))
      return null;

    final BitVector image = _image_.field(0, getMaxImageSize() - 1);
    // The field matchers read from a position that this call rewinds, so it must come before the
    // first matchNextOpc.
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("1110", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;

    return newResult(new MDBGAUTHSTATUS_EL1());
  }
}
