/*
 * Decodes a 32-bit word into a umnegl operation that carries rd, rn and rm. It has the same shape
 * as the other multiply decoders: a shared lazily made instance, a mask screen, then a
 * left-to-right walk of fixed fields and register fields, with null on any failure.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.umnegl;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderUmnegl extends DecoderItem {
  private static DecoderUmnegl instance = null;


  public static DecoderUmnegl get() {
    if (null == instance) 
      instance = new DecoderUmnegl();
    return instance;
  }


  private DecoderUmnegl() {
    // Unlike umsubl's, this mask also fixes the five bits after the 1 bit to 11111, so that field
    // is matched as a constant rather than read as ra.
    super(32, true, "10011011101000001111110000000000", "11111111111000001111110000000000");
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

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;

    if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5))) return null;

    rn = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
    if (null == rn) return null;

    rd = (REG)readNextPrimitive(image, DecoderREG.get());
    if (null == rd) return null;

    return newResult(new umnegl(rd, rn, rm));
  }
}
