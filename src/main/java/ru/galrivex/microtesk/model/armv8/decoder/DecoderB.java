/*
 * Decodes a 32-bit image into a b operation whose operands are a condition and a 19-bit branch
 * offset. It returns null when any fixed bit or operand field fails.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.op.b;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderB extends DecoderItem
{
  private static DecoderB instance = null;

  public static DecoderB get()
  {
    if(null == instance)
      instance = new DecoderB();
    return instance;
  }

  private DecoderB()
  {
    // The mask sets bits 31..24 and bit 4, and the opcode gives those bits 01010100 and 0, the
    // same fixed fields that decode walks.
    super(32,true,"01010100000000000000000000000000","11111111000000000000000000010000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if(!isOpcMatch(img))
      return null;
    final BitVector image = img.field(0,getMaxImageSize()-1);
    resetPosition();

    IsaPrimitive cond = null;
    IsaPrimitive imm19 = null;

    // This repeats part of the isOpcMatch test, but it is still needed to step past bits 31..24
    // before the offset is read.
    if(!matchNextOpc(image,BitVector.valueOf("01010100",2,8)))
      return null;

    // Bits 23..5 go to the offset group. For image 0x54000041 they hold 2, and bits 3..0 later
    // give cond 1.
    imm19 = readNextPrimitive(image,DecoderBRANCH_OFFSET_IMM19.get());

    if(null == imm19)
      return null;

    if(!matchNextOpc(image,BitVector.valueOf("0",2,1)))
      return null;

    cond = readNextPrimitive(image,DecoderCOND.get());

    if(null == cond)
      return null;

    // The operands go to b in cond, imm19 order, which is the reverse of their order in the image.
    return newResult(new b(cond,imm19));
  }
}
