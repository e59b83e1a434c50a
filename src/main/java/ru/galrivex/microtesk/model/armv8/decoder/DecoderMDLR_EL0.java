/*
 * Recognises one fixed 15-bit encoding and yields an MDLR_EL0 operand with no arguments. The
 * instance from get() is created lazily and shared. decode applies a whole-image opcode-and-mask
 * test, then matches fields of 1, 3, 4, 4 and 3 bits in order. It returns null if any field fails.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MDLR_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMDLR_EL0 extends DecoderItem {
  private static DecoderMDLR_EL0 instance = null;

  public static DecoderMDLR_EL0 get() {
    if (null == instance) {
      instance = new DecoderMDLR_EL0();
    }
    return instance;
  }

  private DecoderMDLR_EL0() {
    // 1+011+0100+0101+001 concatenates to this opcode, and the all-ones mask fixes every bit.
    super(15, true, "101101000101001", "111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector _image_) {
    if (!isOpcMatch(_image_))
      return null;

    final BitVector image = _image_.field(0, getMaxImageSize() - 1);
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0101", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;

    // Only reached after all five fields match.
    return newResult(new MDLR_EL0());
  }
}
