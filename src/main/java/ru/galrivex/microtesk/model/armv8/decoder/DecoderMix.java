/*
 * Decodes a 27-bit image into a mix built from four immediates. It reads sf_in and opc_in before
 * its only literal, 100101, then reads hw and imm. After the opcode check, only that literal can
 * reject the image.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.op.mix;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMix extends DecoderItem
{
  private static DecoderMix instance = null;

  public static DecoderMix get()
  {
    if (null == instance)
      instance = new DecoderMix();
    return instance;
  }

  private DecoderMix()
  {
    // Mask ones cover only positions 3-8; the first three (1-bit sf_in, 2-bit opc_in) and the last
    // 18 (2-bit hw plus the 16-bit HWORD imm) are free.
    super( 27, true, "000100101000000000000000000", "000111111000000000000000000");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    Immediate imm = null;
    Immediate hw = null;
    Immediate opc_in = null;
    Immediate sf_in = null;
    sf_in = readNextImmediate( image, TypeDefs.BIT );
    opc_in = readNextImmediate( image, Type.CARD(2) );
    if (!matchNextOpc(image, BitVector.valueOf("100101", 2, 6  )))
      return null;
    hw = readNextImmediate( image, Type.CARD(2) );
    imm = readNextImmediate( image, TypeDefs.HWORD );

    // The arguments are passed in the reverse of the read order: imm, hw, opc_in, sf_in.
    return newResult( new mix (imm , hw , opc_in , sf_in ) );
  }
}
