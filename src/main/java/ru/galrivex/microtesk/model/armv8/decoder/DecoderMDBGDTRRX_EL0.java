/*
 * Matches one fully fixed 15-bit encoding and builds an argument-free MDBGDTRRX_EL0 operand. The
 * instance is created on the first call to get() and reused afterwards. decode applies the
 * constructor's opcode and mask to the whole image. It then re-checks the image as five fields of
 * 1, 3, 4, 4 and 3 bits, returning null as soon as one differs.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MDBGDTRRX_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This shares all five fields with the DTRRX decoder's counterpart DTRTX. Coming first in the
 * group, it takes their common image.
 */
public final class DecoderMDBGDTRRX_EL0 extends DecoderItem {
  private static DecoderMDBGDTRRX_EL0 instance = null;

  public static DecoderMDBGDTRRX_EL0 get() {
    if (null == instance) {
      instance = new DecoderMDBGDTRRX_EL0();
    }
    return instance;
  }

  private DecoderMDBGDTRRX_EL0() {
    // 0+011+0000+0101+000 joined is "001100000101000"; the mask covers all 15 bits.
    super(15, true, "001100000101000", "111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector _image_) {
    if (!isOpcMatch(_image_))
      return null;

    // Only the first getMaxImageSize() bits are kept, so any wider input is cut down before fields
    // are matched.
    final BitVector image = _image_.field(0, getMaxImageSize() - 1);
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0101", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;

    // Reached only when all five fields matched; a new operand object is built on each successful
    // decode.
    return newResult(new MDBGDTRRX_EL0());
  }
}
