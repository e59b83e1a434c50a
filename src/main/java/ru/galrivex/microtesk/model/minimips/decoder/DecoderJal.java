/*
 * Decodes a 32-bit word into a jal operation, in the same way DecoderJ builds j. Once the value
 * and mask match, it reads the opcode 000011 and a 26-bit address through DecoderJUMP_ADDR,
 * returning null if either read fails.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.op.jal;

public final class DecoderJal extends DecoderItem {
  private static DecoderJal instance = null;

  public static DecoderJal get() {
    if (null == instance)
      instance = new DecoderJal();

    return instance;
  }

  /**
   * Default constructor.
   */
  private DecoderJal() {
    // The value string carries 000011 in the six masked characters, and the 26 address bits after
    // it complete the 32-bit width.
    super(
        32,
        true,
        "00001100000000000000000000000000",
        "11111100000000000000000000000000"
        );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) 
      return null;
    
    resetPosition();
    
    IsaPrimitive addr = null;
    
    if(!matchNextOpc(image, BitVector.valueOf("000011", 2, 6)))
      return null;
    
    // DecoderJ reads the address through the same DecoderJUMP_ADDR singleton, so the two decoders
    // share one group instance.
    addr = readNextPrimitive(image, DecoderJUMP_ADDR.get());
    
    if(null == addr)
      return null;
    
    final jal op = new jal(addr); 
    return newResult(op);
  }
}
