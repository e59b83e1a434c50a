/*
 * Decodes a single fully fixed 15-bit pattern into an MDBGPRCR_EL1 operand with no arguments. The
 * lazily created instance from get() performs two passes. One is a whole-image opcode-and-mask
 * test. The other is a sequential check of fields sized 1, 3, 4, 4 and 3 bits, and any failure
 * yields null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MDBGPRCR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMDBGPRCR_EL1 extends DecoderItem {
  private static DecoderMDBGPRCR_EL1 instance = null;

  public static DecoderMDBGPRCR_EL1 get() {
    if (null == instance) {
      instance = new DecoderMDBGPRCR_EL1();
    }
    return instance;
  }

  private DecoderMDBGPRCR_EL1() {
    // Concatenating 0+000+0001+0100+100 gives this opcode, and the all-ones mask fixes every bit.
    super(15, true, "000000010100100", "111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector _image_) {
    if (!isOpcMatch(_image_))
      return null;

    final BitVector image = _image_.field(0, getMaxImageSize() - 1);
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;

    // The cursor is now at bit 4; this field is the only one carrying a 1 before the last field.
    if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
      return null;

    return newResult(new MDBGPRCR_EL1());
  }
}
