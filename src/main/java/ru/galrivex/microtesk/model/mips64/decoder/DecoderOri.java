/*
 * Decodes a 32-bit ori image: a fixed 6-bit prefix 001101, then two register fields through
 * DecoderR, then an immediate of type HWORD that ends the image.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.ori;

public final class DecoderOri                      
    extends DecoderItem {
  private static DecoderOri instance = null;
  public static DecoderOri get() {
    if (null == instance) {
      instance = new DecoderOri();
    }
    return instance;
  }
  private DecoderOri() {
    // Only the top 6 bits are masked, so the register and immediate values play no part in the
    // first check.
    super(32, true, 
      "00110100000000000000000000000000",
      "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();
    
    R rt = null; 
    R rs = null; 
    Immediate immediate = null; 
    
    if (!matchNextOpc(image, BitVector.valueOf("001101", 2, 6))) {
      return null;
    }

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    } 

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    } 

    // After 6 + 5 + 5 bits, 16 of the 32 bits remain for the immediate, and no suffix is checked
    // after it.
    immediate = readNextImmediate(image, TypeDefs.HWORD);

    // rs is read before rt, but the constructor takes rt first.
    return newResult(new ori( 
      rt, 
      rs, 
      immediate));
  }
}
