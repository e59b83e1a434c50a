/*
 * Decodes a 15-bit image in which every bit is fixed except one 4-bit slot. It yields an
 * MDBGBCR_EL1 operand carrying that slot as an unsigned immediate. get() lazily creates the only
 * instance. decode checks the opcode and mask, then consumes fields left to right.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.MDBGBCR_EL1;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMDBGBCR_EL1 extends DecoderItem {
  private static DecoderMDBGBCR_EL1 instance = null;

  public static DecoderMDBGBCR_EL1 get() {
    if (null == instance) {
      instance = new DecoderMDBGBCR_EL1();
    }
    return instance;
  }

  private DecoderMDBGBCR_EL1() {
    // The mask's four zeros fall after 1+3+4 fixed bits, where num sits; with num 0 the fields
    // 0+000+0000+0000+101 reproduce this opcode.
    super(15, true, "000000000000101", "111111110000111");
  }

  @Override
  public DecoderResult decode(final BitVector _image_) {
    if (!isOpcMatch(_image_))
      return null;

    final BitVector image = _image_.field(0, getMaxImageSize() - 1);
    resetPosition();

    Immediate num = null;

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;

    // Reading here, between the third and last fixed fields, keeps the cursor aligned with the
    // mask's free slot; values range from 0 to 15.
    num = readNextImmediate(image, Type.CARD(4));

    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3)))
      return null;

    return newResult(new MDBGBCR_EL1(num));
  }
}
