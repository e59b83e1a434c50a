/*
 * Decodes a 32-bit word into a umsubl operation with destination rd, 32-bit sources rn and rm, and
 * accumulator ra. get returns one shared instance built on the first call. decode rejects the word
 * by mask, then consumes the fields in order and returns null at the first mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.umsubl;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderUmsubl extends DecoderItem {
  private static DecoderUmsubl instance = null;


  public static DecoderUmsubl get() {
    if (null == instance) 
      instance = new DecoderUmsubl();
    return instance;
  }


  private DecoderUmsubl() {
    super(32, true, "10011011101000001000000000000000", "11111111111000001000000000000000");
  }
  

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) return null;

    // Only bits 0 to getMaxImageSize()-1 are kept, so a wider image is cut down to the 32-bit
    // instruction before matching.
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG rd = null;
    REG_32 rn = null;
    REG_32 rm = null;
    REG ra = null;

    if (!matchNextOpc(image, BitVector.valueOf("10011011", 2, 8))) return null;

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) return null;

    rm = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
    if (null == rm) return null;

    // This 1 bit is the only fixed-field difference from umaddl, which expects 0 here.
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;

    ra = (REG)readNextPrimitive(image, DecoderREG.get());
    if (null == ra) return null;

    rn = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
    if (null == rn) return null;

    rd = (REG)readNextPrimitive(image, DecoderREG.get());
    if (null == rd) return null;

    return newResult(new umsubl(rd, rn, rm, ra));
  }
}
