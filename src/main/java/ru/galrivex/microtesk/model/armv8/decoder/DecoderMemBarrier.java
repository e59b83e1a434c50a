/*
 * Decodes a 32-bit image into a MemBarrier that carries two immediates. A 20-bit literal, the
 * 4-bit imm4, a single 1, the 2-bit opc_in and a closing 11111 are consumed in that order, and any
 * literal mismatch returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.op.MemBarrier;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMemBarrier extends DecoderItem
{
  private static DecoderMemBarrier instance = null;

  public static DecoderMemBarrier get()
  {
    if (null == instance)
      instance = new DecoderMemBarrier();
    return instance;
  }

  private DecoderMemBarrier()
  {
    // The mask is 0 at string positions 20-23 and 25-26, the imm4 and opc_in slots, so every value
    // of those fields passes the opcode check.
    super( 32, true, "11010101000000110011000010011111", "11111111111111111111000010011111");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    Immediate imm4 = null;
    Immediate opc_in = null;
    if (!matchNextOpc(image, BitVector.valueOf("11010101000000110011", 2, 20  )))
      return null;
    // Immediates are read straight from the image with no null check; only the literal matches can
    // reject.
    imm4 = readNextImmediate( image, Type.CARD(4) );
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1  )))
      return null;
    opc_in = readNextImmediate( image, Type.CARD(2) );
    if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5  )))
      return null;

    return newResult( new MemBarrier (imm4 , opc_in ) );
  }
}
