/*
 * Matches a single fully fixed 15-bit encoding and returns an argument-free MDCZID_EL0 operand.
 * get() creates the decoder once and reuses it. decode rejects images failing the opcode-and-mask
 * test. It then verifies five consecutive fields of 1, 3, 4, 4 and 3 bits, returning null at the
 * first one that differs.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MDCZID_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMDCZID_EL0 extends DecoderItem {
  private static DecoderMDCZID_EL0 instance = null;

  public static DecoderMDCZID_EL0 get() {
    if (null == instance) {
      instance = new DecoderMDCZID_EL0();
    }
    return instance;
  }

  private DecoderMDCZID_EL0() {
    // 1+011+0000+0000+111 joined is this opcode; all bits are masked.
    super(15, true, "101100000000111", "111111111111111");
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

    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;

    // Two adjacent all-zero four-bit fields are both matched, each advancing the cursor by four.
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3)))
      return null;

    return newResult(new MDCZID_EL0());
  }
}
