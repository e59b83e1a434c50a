/*
 * Decodes a 32-bit rotr image: an 11-bit fixed prefix, the rt and rd register fields through
 * DecoderR, a CARD(5) shift amount, and the 6-bit suffix 000010.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.rotr;

public final class DecoderRotr                      
    extends DecoderItem {
  private static DecoderRotr instance = null;
  public static DecoderRotr get() {
    if (null == instance) {
      instance = new DecoderRotr();
    }
    return instance;
  }
  private DecoderRotr() {
    // The mask fixes the first 11 and the last 6 bits, with 11 + 5 + 5 + 5 + 6 = 32.
    super(32, true, 
      "00000000001000000000000000000010",
      "11111111111000000000000000111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();
    
    R rd = null; 
    R rt = null; 
    Immediate sa = null; 
    
    // These 11 bits cover the 6-bit prefix plus one 5-bit field that must be 00001, so an image
    // with any other value there is rejected here.
    if (!matchNextOpc(image, BitVector.valueOf("00000000001", 2, 11))) {
      return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    } 

    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    } 

    sa = readNextImmediate(image, Type.CARD(5));

    if (!matchNextOpc(image, BitVector.valueOf("000010", 2, 6))) {
      return null;
    }

    // The arguments are rd, rt, sa, while rt is read before rd.
    return newResult(new rotr( 
      rd, 
      rt, 
      sa));
  }
}
