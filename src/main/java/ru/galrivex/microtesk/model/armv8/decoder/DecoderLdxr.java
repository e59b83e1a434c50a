/*
 * Decodes the 32-bit ldxr pattern into an ldxr operation with two REG operands. The image must
 * pass the constructor's mask test and then a 22-bit literal, after which rn and rt are read in
 * that order; a failure at any step returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.ldxr;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdxr extends DecoderItem {
  private static DecoderLdxr instance = null;
  public static DecoderLdxr get() {
    if (null == instance) { instance = new DecoderLdxr(); }
    return instance;
  }
  private DecoderLdxr() {
    super(32, true, "11001000010111110111110000000000","11111111111111111111110000000000");
  }
  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) { return null; }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    REG rt = null;
    REG rn = null;
    // The mask has 22 leading ones, the same width as this literal, so only the last 10 bits are
    // left for the two register fields.
    if (!matchNextOpc(image, BitVector.valueOf("1100100001011111011111",2,22))) { return null; }
    // rn comes before rt in the image, although ldxr takes rt as its first argument.
    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rn) { return null; }
    rt = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rt) { return null; }
    return newResult(new ldxr(rt, rn));
  }
}
