/*
 * Decodes a 16-bit image into an mh operation. The mask checks only the top four bits against
 * 0010. decode then reads, in order, the opcode, the rt register through DecoderREG and an
 * immediate of type BYTE. It returns null when any step fails to match.
 */
package ru.galrivex.microtesk.model.vmem.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vmem.TempVars;
import ru.galrivex.microtesk.model.vmem.TypeDefs;
import ru.galrivex.microtesk.model.vmem.mode.REG;
import ru.galrivex.microtesk.model.vmem.op.mh;

public final class DecoderMh extends DecoderItem {
  private static DecoderMh instance = null;
  
  public static DecoderMh get() {
    if(null == instance)
      instance = new DecoderMh();
    
    return instance;
  }
  
  private DecoderMh() {
    // Only the top 4 bits are fixed (0010); the remaining 12 bits carry rt followed by the
    // immediate.
    super(16, true, "0010000000000000", "1111000000000000");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image))
      return null;

    // The shared instance keeps a read position between calls, so it goes back to the start before
    // each image.
    resetPosition();

    final TempVars tempVars = (TempVars) TempVars.newFactory().create();

    REG rt = null;
    Immediate immediate = null;

    // Matching the four opcode bits moves the read position past them to rt.
    if(!matchNextOpc(image, BitVector.valueOf("0010", 2, 4))) return null;
    rt = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == rt) return null;

    immediate = readNextImmediate(image, TypeDefs.BYTE);
    return newResult(new mh(rt, immediate));
  }
}
