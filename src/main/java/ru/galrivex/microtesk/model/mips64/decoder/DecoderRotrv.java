/*
 * Decodes a 32-bit rotrv image: a fixed prefix 000000, the register fields rs, rt and rd through
 * DecoderR, and a fixed 11-bit suffix; it returns null at the first field that fails.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.rotrv;

public final class DecoderRotrv                      
    extends DecoderItem {
  private static DecoderRotrv instance = null;
  public static DecoderRotrv get() {
    if (null == instance) {
      instance = new DecoderRotrv();
    }
    return instance;
  }
  private DecoderRotrv() {
    // The first 6 and the last 11 bits are fixed, with 6 + 5 + 5 + 5 + 11 = 32; it shares its
    // prefix and mask with DecoderNor and differs from it only in the suffix value.
    super(32, true, 
      "00000000000000000000000001000110",
      "11111100000000000000011111111111");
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
    R rs = null; 
    
    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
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

    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    } 

    if (!matchNextOpc(image, BitVector.valueOf("00001000110", 2, 11))) {
      return null;
    }

    // rd comes first and rs last in the constructor call, the reverse of the read order.
    return newResult(new rotrv( 
      rd, 
      rt, 
      rs));
  }
}
