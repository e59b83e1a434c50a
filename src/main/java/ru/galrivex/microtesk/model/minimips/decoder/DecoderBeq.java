/*
 * Decodes a 32-bit word into a beq operation. After the value and mask check passes, it reads a
 * six-bit opcode, two register fields through DecoderREG and an offset through
 * DecoderBRANCH_OFFSET, in that order. It returns null as soon as any step fails.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.beq;

public final class DecoderBeq extends DecoderItem {
  private static DecoderBeq instance = null;

  public static DecoderBeq get() {
    if (null == instance)
      instance = new DecoderBeq();

    return instance;
  }

  /**
   * Default constructor.
   */
  private DecoderBeq() {
    // The mask has ones in its first six characters only, and those six characters of the value
    // string are the same 000100 that decode matches again.
    super(
        32,
        true,
        "00010000000000000000000000000000",
        "11111100000000000000000000000000"
        );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) 
      return null;
    
    // Restarts the read position on the shared instance, so the reads below consume fields from
    // the start of this image.
    resetPosition();
    
    REG rs = null;
    REG rt = null;
    IsaPrimitive offset = null;
    
    if(!matchNextOpc(image, BitVector.valueOf("000100", 2, 6)))
      return null;
    
    // The two identical reads return rs and then rt because each read continues where the last one
    // stopped, so their order must follow the field order of the encoding.
    rs = (REG) readNextPrimitive(image, DecoderREG.get());
    
    if(null == rs)
      return null;
    
    rt = (REG) readNextPrimitive(image, DecoderREG.get());
    
    if(null == rt)
      return null;
    
    offset = readNextPrimitive(image, DecoderBRANCH_OFFSET.get());
    
    if(null == offset)
      return null;

    final beq op = new beq(rs, rt, offset); 
    return newResult(op);
  }
}
