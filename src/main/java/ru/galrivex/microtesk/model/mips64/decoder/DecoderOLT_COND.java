/*
 * Recognizes the 4-bit pattern 0100 and produces an OLT_COND with no operands; because the mask is
 * all ones, only that one exact image decodes.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.OLT_COND;

public final class DecoderOLT_COND                      
    extends DecoderItem {
  private static DecoderOLT_COND instance = null;
  public static DecoderOLT_COND get() {
    if (null == instance) {
      instance = new DecoderOLT_COND();
    }
    return instance;
  }
  private DecoderOLT_COND() {
    super(4, true, 
      "0100",
      "1111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();
    
    // The same four bits as the constructor pattern are matched again, so a change to one string
    // needs the same change in the other.
    if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4))) {
      return null;
    }


    return newResult(new OLT_COND( 
      ));
  }
}
