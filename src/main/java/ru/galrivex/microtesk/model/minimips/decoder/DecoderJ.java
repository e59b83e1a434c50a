/*
 * Decodes a 32-bit word into a j operation. The word is checked against the value and mask, then
 * split into the six-bit opcode 000010 and a jump address read through DecoderJUMP_ADDR. It
 * returns null if either part fails.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.op.j;

public final class DecoderJ extends DecoderItem {
  private static DecoderJ instance = null;

  public static DecoderJ get() {
    if (null == instance)
      instance = new DecoderJ();

    return instance;
  }

  /**
   * Default constructor.
   */
  private DecoderJ() {
    // The six-character opcode plus the 26-bit address group sum to 6 + 26 = 32, the width given
    // here.
    super(
        32,
        true,
        "00001000000000000000000000000000",
        "11111100000000000000000000000000"
        );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) 
      return null;
    
    // The position is reset first because this single instance is reused for every decode, and the
    // opcode read has to start at the beginning of the image.
    resetPosition();
    
    IsaPrimitive addr = null;
    
    if(!matchNextOpc(image, BitVector.valueOf("000010", 2, 6)))
      return null;
    
    // The address is the rest of the word after the opcode and is decoded as a JUMP_IMM.
    addr = readNextPrimitive(image, DecoderJUMP_ADDR.get());
    
    if(null == addr)
      return null;
    
    final j op = new j(addr); 
    return newResult(op);
  }
}
