/*
 * Decodes the all-zero 16-bit image into a nop operation with no operands, through a lazily
 * created singleton.
 */
package ru.galrivex.microtesk.model.vmem.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vmem.TempVars;
import ru.galrivex.microtesk.model.vmem.op.nop;

public final class DecoderNop extends DecoderItem {
  private static DecoderNop instance = null;
  
  public static DecoderNop get() {
    if(null == instance)
      instance = new DecoderNop();
    
    return instance;
  }
  
  private DecoderNop() {
    // A full mask with an all-zero pattern means the opcode check passes only for the image
    // 0x0000.
    super(16, true, "0000000000000000", "1111111111111111");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image))
      return null;

    resetPosition();

    final TempVars tempVars = (TempVars) TempVars.newFactory().create();

    // This consumes all 16 bits as opcode, so no operand bits remain.
    if(!matchNextOpc(image, BitVector.valueOf("0000000000000000", 2, 16))) return null;
    return newResult(new nop());
  }
}
