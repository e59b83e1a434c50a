package ru.galrivex.microtesk.model.vmem.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vmem.TempVars;
import ru.galrivex.microtesk.model.vmem.mode.REG;
import ru.galrivex.microtesk.model.vmem.op.st;

public final class DecoderSt extends DecoderItem {
  private static DecoderSt instance = null;
  
  public static DecoderSt get() {
    if(null == instance)
      instance = new DecoderSt();
    
    return instance;
  }
  
  private DecoderSt() {
    // The top byte must be 10100000; the mask fixes only those 8 bits, and the other 8 hold rs and
    // addr.
    super(16, true, "1010000000000000", "1111111100000000");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image))
      return null;

    resetPosition();

    final TempVars tempVars = (TempVars) TempVars.newFactory().create();

    REG rs = null;
    REG addr = null;

    // Consumes the 8 opcode bits the mask already checked, which moves the read position to rs.
    if(!matchNextOpc(image, BitVector.valueOf("10100000", 2, 8))) return null;
    rs = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == rs) return null;

    // Fields are read in the order rs, then addr, so swapping the reads would swap the operands.
    addr = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == addr) return null;

    return newResult(new st(rs, addr));
  }
}
