/*
 * Decodes a 32-bit word into a umulh operation whose three operands are all read as REG, unlike
 * the multiply decoders here that read rn and rm as REG_32. decode screens the word by mask, walks
 * its fields from the top and returns null on the first mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.umulh;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderUmulh extends DecoderItem {
  private static DecoderUmulh instance = null;


  public static DecoderUmulh get() {
    if (null == instance) 
      instance = new DecoderUmulh();
    return instance;
  }


  private DecoderUmulh() {
    super(32, true, "10011011110000000111110000000000", "11111111111000001111110000000000");
  }
  

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG rd = null;
    REG rn = null;
    REG rm = null;

    if (!matchNextOpc(image, BitVector.valueOf("10011011", 2, 8))) return null;

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;

    // This two-bit field is 10 here where umull, umaddl and their relatives expect 01, which keeps
    // the umulh and umull patterns apart.
    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) return null;

    rm = (REG)readNextPrimitive(image, DecoderREG.get());
    if (null == rm) return null;

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;

    if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5))) return null;

    rn = (REG)readNextPrimitive(image, DecoderREG.get());
    if (null == rn) return null;

    rd = (REG)readNextPrimitive(image, DecoderREG.get());
    if (null == rd) return null;

    return newResult(new umulh(rd, rn, rm));
  }
}
