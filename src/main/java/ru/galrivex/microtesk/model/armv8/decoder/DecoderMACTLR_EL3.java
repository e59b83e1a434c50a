/*
 * Matches a single 15-bit pattern and returns a fresh MACTLR_EL3 with no operands. Its all-ones
 * mask admits only one image, and the literal checks that follow step through that image in five
 * segments.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MACTLR_EL3;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMACTLR_EL3 extends DecoderItem {
  private static DecoderMACTLR_EL3 instance = null;
  public static DecoderMACTLR_EL3 get() {
    if (null == instance) { instance = new DecoderMACTLR_EL3(); }
    return instance;
  }
  private DecoderMACTLR_EL3() {
    super(15, true, "111000010000001","111111111111111");
  }
  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) { return null; }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    // The segments 1, 110, 0001, 0000 and 001 join to 111000010000001, the same string passed to
    // the constructor.
    if (!matchNextOpc(image, BitVector.valueOf("1",2,1))) { return null; }
    // This second segment is 110 here, 000 for EL1 and 100 for EL2; all other segments are the
    // same.
    if (!matchNextOpc(image, BitVector.valueOf("110",2,3))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("0001",2,4))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("0000",2,4))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("001",2,3))) { return null; }
    return newResult(new MACTLR_EL3());
  }
}
