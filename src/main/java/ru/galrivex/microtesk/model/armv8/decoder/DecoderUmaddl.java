/*
 * Decodes one 32-bit instruction word into a umaddl operation. The static get method hands out one
 * lazily built instance. decode first screens the word against the constructor's opcode and mask.
 * It then walks the fields from the top, matching fixed bit strings and reading rm, ra, rn and rd
 * through the register decoders, and returns null on any mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.umaddl;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderUmaddl extends DecoderItem {
  private static DecoderUmaddl instance = null;


  public static DecoderUmaddl get() {
    if (null == instance) 
      instance = new DecoderUmaddl();
    return instance;
  }


  private DecoderUmaddl() {
    // Mask ones cover the 11 leading bits and the single bit after the five rm bits; that bit is 0
    // here, which separates this opcode from umsubl's.
    super(32, true, "10011011101000000000000000000000", "11111111111000001000000000000000");
  }
  

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) return null;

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

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;

    ra = (REG)readNextPrimitive(image, DecoderREG.get());
    if (null == ra) return null;

    rn = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
    if (null == rn) return null;

    rd = (REG)readNextPrimitive(image, DecoderREG.get());
    if (null == rd) return null;

    return newResult(new umaddl(rd, rn, rm, ra));
  }
}
