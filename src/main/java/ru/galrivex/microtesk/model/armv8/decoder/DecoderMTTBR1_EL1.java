/*
 * Matches one 15-bit encoding and returns a DecoderResult wrapping a new MTTBR1_EL1 mode object,
 * or null. The single instance is created on the first get() call. decode checks the full pattern,
 * then five fields in order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMTTBR1_EL1 extends
    ru.galrivex.microtesk.model.decoder.DecoderItem {
  private static DecoderMTTBR1_EL1 instance = null;

  public static DecoderMTTBR1_EL1 get() {
    if (null == instance) {
      instance = new DecoderMTTBR1_EL1();
    }
    return instance;
  }

  private DecoderMTTBR1_EL1() {
    // The pattern is the decode fields joined, 1 + 000 + 0010 + 0000 + 001 = 100000100000001, and
    // widths 1+3+4+4+3 add to 15. This differs from the MTTBR0_EL1 pattern only in its final
    // field. The mask string is all ones.
    super(15, true, "100000100000001", "111111111111111");
  }

  @Override
  public DecoderResult decode(final ru.galrivex.fortress.data.types.bitvector.BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final ru.galrivex.fortress.data.types.bitvector.BitVector image = img.field(
        0, getMaxImageSize() - 1);

    // The field checks restart from a reset position. Any mismatch returns null before a result is
    // made.
    resetPosition();
    if (!matchNextOpc(image, ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("0010", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("0000", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("001", 2, 3))) {
      return null;
    }

    return newResult(new ru.galrivex.microtesk.model.armv8.mode.MTTBR1_EL1());
  }
}
