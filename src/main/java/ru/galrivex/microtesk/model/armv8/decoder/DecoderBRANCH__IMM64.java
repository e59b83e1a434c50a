/*
 * Reads a 64-bit immediate from bits 63..0 of an image and wraps it as a BRANCH__IMM64 operand.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.BRANCH__IMM64;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderBRANCH__IMM64 extends DecoderItem
{
  private static DecoderBRANCH__IMM64 instance = null;

  public static DecoderBRANCH__IMM64 get()
  {
    if(null == instance)
      instance = new DecoderBRANCH__IMM64();
    return instance;
  }

  private DecoderBRANCH__IMM64()
  {
    // No opcode or mask is given, so decode reads the whole slice as one immediate.
    super(64,true,null,null);
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if(!isOpcMatch(img))
      return null;
    // The slice spans bits 63..0, so a 64-bit image is read whole, and for example
    // 0x8000000000000001 keeps that value.
    final BitVector image = img.field(0,getMaxImageSize()-1);
    resetPosition();

    Immediate imm64 = null;

    imm64 = readNextImmediate(image,Type.CARD(64));

    return newResult(new BRANCH__IMM64(imm64));
  }
}
