/*
 * Decodes the 32-bit ret instruction into a ret operation carrying a 64-bit REG. The image splits
 * into the fixed bits 110101100, 10 and 11111000000, then the 5-bit rn field read through
 * DecoderREG, then five fixed zeros, for 9+2+11+5+5 = 32 bits.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.ret;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

  // ret <Xn>
  // ret
public final class DecoderRet extends DecoderItem {
  private static DecoderRet instance = null;

  public static DecoderRet get() {
    if (null == instance) {
      instance = new DecoderRet();
    }
    return instance;
  }

  /**
   * The second string is 1 everywhere except the five positions of rn, so those are the only bits
   * left free.
   */
  private DecoderRet() {
    super(
        32,
        true,
        "11010110010111110000000000000000",
        "11111111111111111111110000011111");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

     REG rn = null;

    if (!matchNextOpc(image, BitVector.valueOf("110101100", 2, 9)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("11111000000", 2, 11)))
      return null;

    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == rn) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
      return null;

    return newResult(new ret(rn));
  }
}
