/*
 * Recognizes the 4-bit pattern 0110 and produces an OLE_COND with no operands; because the mask is
 * all ones, every bit is fixed and only that exact image decodes.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.OLE_COND;

public final class DecoderOLE_COND                      
    extends DecoderItem {
  private static DecoderOLE_COND instance = null;
  public static DecoderOLE_COND get() {
    if (null == instance) {
      instance = new DecoderOLE_COND();
    }
    return instance;
  }
  private DecoderOLE_COND() {
    super(4, true, 
      "0110",
      "1111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();
    
    // This literal repeats the full 4-bit pattern that isOpcMatch already checked, so it must stay
    // equal to the pattern string in the constructor.
    if (!matchNextOpc(image, BitVector.valueOf("0110", 2, 4))) {
      return null;
    }


    return newResult(new OLE_COND( 
      ));
  }
}
