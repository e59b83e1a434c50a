/*
 * Recognizes one fixed 15-bit instruction image and returns a result wrapping a new
 * MDBGCLAIMCLR_EL1 when it matches, or null otherwise. Callers reach the single shared decoder
 * through get. The decode method first checks the whole pattern against the image, then walks the
 * five opcode fields in order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MDBGCLAIMCLR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * There are no operands, since all 15 mask bits are fixed. The fourth field "1001" separates this
 * from the CLAIMSET decoder, which uses "1000".
 */
public final class DecoderMDBGCLAIMCLR_EL1 extends DecoderItem {
  private static DecoderMDBGCLAIMCLR_EL1 instance = null;

  /**
   * The first call builds the decoder, and later calls return that same object.
   */
  public static DecoderMDBGCLAIMCLR_EL1 get() {
    if (null == instance) {
      instance = new DecoderMDBGCLAIMCLR_EL1();
    }
    return instance;
  }

  private DecoderMDBGCLAIMCLR_EL1() {
    // The fields 0+000+0111+1001+110 joined give this pattern.
    super(15, true, "000001111001110", "111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector _image_) {
    if (!isOpcMatch(_image_))
      return null;

    // Bits 0 to size minus one are compared, and the field widths 1+3+4+4+3 add up to the 15 given
    // to the constructor.
    final BitVector image = _image_.field(0, getMaxImageSize() - 1);
    // The position is reset before the first matchNextOpc because each call takes the next field
    // in sequence.
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("1001", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;

    // Reached only when all five fields match, and each success makes a fresh mode object.
    return newResult(new MDBGCLAIMCLR_EL1());
  }
}
