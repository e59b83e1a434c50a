/*
 * Accepts only one 15-bit image and returns a new MAFSR0_EL1 with no operands. The all-ones mask
 * requires every bit to match, and decode then confirms the bits again as five literals in order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MAFSR0_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMAFSR0_EL1 extends DecoderItem {
  private static DecoderMAFSR0_EL1 instance = null;
  public static DecoderMAFSR0_EL1 get() {
    if (null == instance) { instance = new DecoderMAFSR0_EL1(); }
    return instance;
  }
  private DecoderMAFSR0_EL1() {
    super(15, true, "100001010001000","111111111111111");
  }
  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) { return null; }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    // Concatenated, the segments 1, 000, 0101, 0001 and 000 give 100001010001000, equal to the
    // constructor pattern.
    if (!matchNextOpc(image, BitVector.valueOf("1",2,1))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("000",2,3))) { return null; }
    // The third and fifth segments differ from the MACTLR decoders, which use 0001 and 001.
    if (!matchNextOpc(image, BitVector.valueOf("0101",2,4))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("0001",2,4))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("000",2,3))) { return null; }
    return newResult(new MAFSR0_EL1());
  }
}
