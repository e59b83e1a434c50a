/*
 * Matches one fixed 15-bit image and returns a result holding a new MDBGCLAIMSET_EL1, or null on
 * any mismatch. One decoder object is shared through get. The decode method runs a whole-pattern
 * check, then five field checks in a fixed order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MDBGCLAIMSET_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * This differs from the CLAIMCLR decoder only in the fourth field, "1000" instead of "1001". All
 * mask bits are fixed, so nothing is read.
 */
public final class DecoderMDBGCLAIMSET_EL1 extends DecoderItem {
  private static DecoderMDBGCLAIMSET_EL1 instance = null;

  /**
   * The instance is created only when first requested, and the same one is returned afterwards.
   */
  public static DecoderMDBGCLAIMSET_EL1 get() {
    if (null == instance) {
      instance = new DecoderMDBGCLAIMSET_EL1();
    }
    return instance;
  }

  private DecoderMDBGCLAIMSET_EL1() {
    // The fields 0+000+0111+1000+110 joined give "000001111000110".
    super(15, true, "000001111000110", "111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector _image_) {
    if (!isOpcMatch(_image_))
      return null;

    // The widths 1, 3, 4, 4 and 3 sum to 15, the size set in the constructor, so the field checks
    // cover exactly the bits cut out here.
    final BitVector image = _image_.field(0, getMaxImageSize() - 1);
    // Without this reset, the sequential field reads would not start from the first field.
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;

    // Runs only after every field check has passed.
    return newResult(new MDBGCLAIMSET_EL1());
  }
}
