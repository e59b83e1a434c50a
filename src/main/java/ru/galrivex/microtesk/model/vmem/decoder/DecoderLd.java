/*
 * Decodes a 16-bit image whose top eight bits are 10010000 into an ld operation. After the opcode
 * field it reads two register operands in order, and fails with null if the opcode or either
 * register does not match.
 */
package ru.galrivex.microtesk.model.vmem.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vmem.TempVars;
import ru.galrivex.microtesk.model.vmem.mode.REG;
import ru.galrivex.microtesk.model.vmem.op.ld;

public final class DecoderLd extends DecoderItem {
  private static DecoderLd instance = null;
  
  public static DecoderLd get() {
    if(null == instance)
      instance = new DecoderLd();
    
    return instance;
  }
  
  private DecoderLd() {
    // The pattern 1001000000000000 with the mask 1111111100000000 fixes only the high byte. For
    // example, 0x9012 passes the opcode check and leaves the low byte for the register fields.
    super(16, true, "1001000000000000", "1111111100000000");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image))
      return null;

    resetPosition();

    final TempVars tempVars = (TempVars) TempVars.newFactory().create();

    REG rt = null;
    REG addr = null;

    // This consumes the 8 opcode bits so the position moves on to the first register field; rt is
    // read before addr.
    if(!matchNextOpc(image, BitVector.valueOf("10010000", 2, 8))) return null;
    rt = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == rt) return null;

    addr = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == addr) return null;

    return newResult(new ld(rt, addr));
  }
}
