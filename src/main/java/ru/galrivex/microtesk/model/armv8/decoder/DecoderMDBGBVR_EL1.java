/*
 * Decodes a 15-bit image with one free 4-bit slot into an MDBGBVR_EL1 operand holding that slot as
 * an unsigned immediate. A lazily built single instance does the work. A full opcode-and-mask test
 * comes first, then a left-to-right field walk that returns null on any fixed-field mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.MDBGBVR_EL1;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMDBGBVR_EL1 extends DecoderItem {
  private static DecoderMDBGBVR_EL1 instance = null;

  public static DecoderMDBGBVR_EL1 get() {
    if (null == instance) {
      instance = new DecoderMDBGBVR_EL1();
    }
    return instance;
  }

  private DecoderMDBGBVR_EL1() {
    // With num 0, the fields 0+000+0000+0000+100 give this opcode; mask bits 8 to 11 of the string
    // are zero, so any num passes isOpcMatch.
    super(15, true, "000000000000100", "111111110000111");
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

    // CARD(4) reads the next four bits as an unsigned value, 0 to 15, and advances the cursor to
    // the final three-bit field.
    num = readNextImmediate(image, Type.CARD(4));

    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
      return null;

    return newResult(new MDBGBVR_EL1(num));
  }
}
