/*
 * Decodes a 32-bit image into a nor operation. It first checks the whole image against the stored
 * pattern. It then walks the fields in order: a fixed 6-bit prefix, three 5-bit register fields
 * read through DecoderR, and a fixed 11-bit suffix. It returns null as soon as any step fails.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.nor;

public final class DecoderNor                      
    extends DecoderItem {
  private static DecoderNor instance = null;
  public static DecoderNor get() {
    if (null == instance) {
      instance = new DecoderNor();
    }
    return instance;
  }
  private DecoderNor() {
    // The mask has ones over exactly the first 6 and the last 11 bits, which are the two spans the
    // matchNextOpc calls check, and the pattern holds the same values there; 6 + 5 + 5 + 5 + 11 =
    // 32 matches the width.
    super(32, true, 
      "00000000000000000000000000100111",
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
    R rs = null; 
    R rt = null; 
    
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

    if (!matchNextOpc(image, BitVector.valueOf("00000100111", 2, 11))) {
      return null;
    }

    // The fields are read in encoding order rs, rt, rd, but they are passed in the order the nor
    // constructor takes, with rd first.
    return newResult(new nor( 
      rd, 
      rs, 
      rt));
  }
}
