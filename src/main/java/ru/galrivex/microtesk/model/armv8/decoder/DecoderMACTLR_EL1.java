/*
 * Recognises exactly one 15-bit image and returns a new MACTLR_EL1 with no operands. The mask is
 * all ones, so every bit must equal the constructor pattern. Decode then rechecks the same bits as
 * five literals in sequence.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MACTLR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMACTLR_EL1 extends DecoderItem {
  private static DecoderMACTLR_EL1 instance = null;
  public static DecoderMACTLR_EL1 get() {
    if (null == instance) { instance = new DecoderMACTLR_EL1(); }
    return instance;
  }
  private DecoderMACTLR_EL1() {
    super(15, true, "100000010000001","111111111111111");
  }
  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) { return null; }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    // The segments are 1, 3, 4, 4 and 3 bits wide, 15 in total, and together they spell
    // 100000010000001, the constructor pattern.
    if (!matchNextOpc(image, BitVector.valueOf("1",2,1))) { return null; }
    // Only this second segment differs among the EL1, EL2 and EL3 decoders: 000, 100 and 110.
    if (!matchNextOpc(image, BitVector.valueOf("000",2,3))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("0001",2,4))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("0000",2,4))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("001",2,3))) { return null; }
    return newResult(new MACTLR_EL1());
  }
}
