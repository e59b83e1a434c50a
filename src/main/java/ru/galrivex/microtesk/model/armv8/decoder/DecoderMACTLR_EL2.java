/*
 * Matches one exact 15-bit pattern and yields a new MACTLR_EL2 without reading any fields. The
 * all-ones mask makes the first check decisive, and the five literal matches walk the same bits
 * again.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MACTLR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMACTLR_EL2 extends DecoderItem {
  private static DecoderMACTLR_EL2 instance = null;
  public static DecoderMACTLR_EL2 get() {
    if (null == instance) { instance = new DecoderMACTLR_EL2(); }
    return instance;
  }
  private DecoderMACTLR_EL2() {
    super(15, true, "110000010000001","111111111111111");
  }
  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) { return null; }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    // Together the literals give 1 + 100 + 0001 + 0000 + 001 = 110000010000001, which is the
    // constructor pattern bit for bit.
    if (!matchNextOpc(image, BitVector.valueOf("1",2,1))) { return null; }
    // 100 is what sets this decoder apart from the EL1 and EL3 decoders.
    if (!matchNextOpc(image, BitVector.valueOf("100",2,3))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("0001",2,4))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("0000",2,4))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("001",2,3))) { return null; }
    return newResult(new MACTLR_EL2());
  }
}
