/*
 * Decodes a 4-bit field into a VCCOND mode object only when the field equals 0111, because the
 * all-ones mask admits no other value. The object carries no operands, so decode needs just the
 * one match.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.VCCOND;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderVCCOND extends DecoderItem {
  private static DecoderVCCOND instance = null;


  public static DecoderVCCOND get() {
    if (null == instance) 
      instance = new DecoderVCCOND();
    return instance;
  }


  private DecoderVCCOND() {
    super(4, true, "0111", "1111");
  }
  

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();


    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4))) return null;

    return newResult(new VCCOND());
  }
}
