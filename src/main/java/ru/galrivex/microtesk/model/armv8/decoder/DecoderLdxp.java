/*
 * Recognises one fixed 32-bit pattern and turns it into an ldxp operation with three register
 * operands. After the whole-image check it matches a 17-bit literal, then reads the remaining
 * fields in image order; any mismatch or failed read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.ldxp;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdxp extends DecoderItem {
  private static DecoderLdxp instance = null;
  public static DecoderLdxp get() {
    if (null == instance) { instance = new DecoderLdxp(); }
    return instance;
  }
  private DecoderLdxp() {
    super(32, true, "11001000011111110000000000000000","11111111111111111000000000000000");
  }
  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) { return null; }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // One shared instance serves every decode, so the read position is reset before the first
    // literal or field is taken.
    resetPosition();
    REG rt1 = null;
    REG rt2 = null;
    REG rn = null;
    // The mask has 17 leading ones, exactly the width of this literal, which leaves 15 bits for
    // the three register reads.
    if (!matchNextOpc(image, BitVector.valueOf("11001000011111110",2,17))) { return null; }
    // Reads follow image order (rt2, rn, rt1), not the ldxp constructor order, so reordering these
    // calls would bind bits to the wrong operands.
    rt2 = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rt2) { return null; }
    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rn) { return null; }
    rt1 = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rt1) { return null; }
    return newResult(new ldxp(rt1, rt2, rn));
  }
}
