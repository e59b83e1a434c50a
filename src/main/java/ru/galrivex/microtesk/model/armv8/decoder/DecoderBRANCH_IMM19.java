/*
 * Reads a 19-bit immediate from the low bits of an image and wraps it as a BRANCH_IMM19 operand.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.BRANCH_IMM19;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderBRANCH_IMM19 extends DecoderItem
{
  private static DecoderBRANCH_IMM19 instance = null;

  public static DecoderBRANCH_IMM19 get()
  {
    if(null == instance)
      instance = new DecoderBRANCH_IMM19();
    return instance;
  }

  private DecoderBRANCH_IMM19()
  {
    // No opcode or mask is given, so decode takes the whole 19-bit slice as the immediate.
    super(19,true,null,null);
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if(!isOpcMatch(img))
      return null;
    // For the image 0x00080005, the slice keeps bits 18..0 and drops bit 19, so imm19 is 5.
    final BitVector image = img.field(0,getMaxImageSize()-1);
    resetPosition();

    Immediate imm19 = null;

    imm19 = readNextImmediate(image,Type.CARD(19));

    return newResult(new BRANCH_IMM19(imm19));
  }
}
