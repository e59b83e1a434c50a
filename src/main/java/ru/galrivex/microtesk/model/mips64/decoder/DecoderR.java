/*
 * Turns a 5-bit field into an R by reading it as a CARD(5) immediate; the other decoders here call
 * it through readNextPrimitive for each general register field.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class DecoderR                      
    extends DecoderItem {
  private static DecoderR instance = null;
  public static DecoderR get() {
    if (null == instance) {
      instance = new DecoderR();
    }
    return instance;
  }
  private DecoderR() {
    // The width of 5 matches the CARD(5) read below, and no pattern or mask string is given for
    // this field.
    super(5, true, 
      null,
      null);
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();
    
    Immediate i = null; 
    
    i = readNextImmediate(image, Type.CARD(5));

    return newResult(new R( 
      i));
  }
}
