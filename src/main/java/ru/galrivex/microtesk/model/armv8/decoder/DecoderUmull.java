/*
 * Decodes a 32-bit word into a umull operation, taking rd as REG and rn, rm as REG_32. The shared
 * instance from get is reused for every word, so decode resets the read position before walking
 * the fields; any mismatch returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.umull;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderUmull extends DecoderItem {
  private static DecoderUmull instance = null;


  public static DecoderUmull get() {
    if (null == instance) 
      instance = new DecoderUmull();
    return instance;
  }


  private DecoderUmull() {
    super(32, true, "10011011101000000111110000000000", "11111111111000001111110000000000");
  }
  

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG rd = null;
    REG_32 rn = null;
    REG_32 rm = null;

    if (!matchNextOpc(image, BitVector.valueOf("10011011", 2, 8))) return null;

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) return null;

    rm = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
    if (null == rm) return null;

    // The 0 bit followed by 11111 is the umaddl layout with the ra field fixed, so any word that
    // matches here also passes DecoderUmaddl's mask.
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;

    if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5))) return null;

    rn = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
    if (null == rn) return null;

    rd = (REG)readNextPrimitive(image, DecoderREG.get());
    if (null == rd) return null;

    return newResult(new umull(rd, rn, rm));
  }
}
