/*
 * Reads a 32-bit immediate from the low 32 bits of an image and wraps it as a BRANCH__IMM32
 * operand.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.BRANCH__IMM32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderBRANCH__IMM32 extends DecoderItem
{
  private static DecoderBRANCH__IMM32 instance = null;

  public static DecoderBRANCH__IMM32 get()
  {
    if(null == instance)
      instance = new DecoderBRANCH__IMM32();
    return instance;
  }

  private DecoderBRANCH__IMM32()
  {
    // No opcode or mask is given, so decode reads the whole slice as one immediate.
    super(32,true,null,null);
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if(!isOpcMatch(img))
      return null;
    // For a 64-bit image, field(0,31) keeps only the low half, so the image 0x100000005 yields 5.
    final BitVector image = img.field(0,getMaxImageSize()-1);
    resetPosition();

    Immediate imm32 = null;

    imm32 = readNextImmediate(image,Type.CARD(32));

    return newResult(new BRANCH__IMM32(imm32));
  }
}
