/*
 * Decodes a 32-bit image whose top six bits are 000101 into a b_imm operation that carries a
 * 26-bit offset. It returns null when the opcode or the offset fails.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.op.b_imm;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderB_imm extends DecoderItem
{
  private static DecoderB_imm instance = null;

  public static DecoderB_imm get()
  {
    if(null == instance)
      instance = new DecoderB_imm();
    return instance;
  }

  private DecoderB_imm()
  {
    // The mask covers bits 31..26 only, so the opcode fixes just those six bits.
    super(32,true,"00010100000000000000000000000000","11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if(!isOpcMatch(img))
      return null;
    final BitVector image = img.field(0,getMaxImageSize()-1);
    resetPosition();

    IsaPrimitive imm26 = null;

    // This call is needed to advance past bits 31..26, even though isOpcMatch has already tested
    // them.
    if(!matchNextOpc(image,BitVector.valueOf("000101",2,6)))
      return null;

    // Bits 25..0 go through the offset group. For the image 0x14000010, the offset is 16.
    imm26 = readNextPrimitive(image,DecoderBRANCH_OFFSET_IMM26.get());

    // A null offset makes the whole decode fail instead of building b_imm with a missing operand.
    if(null == imm26)
      return null;

    return newResult(new b_imm(imm26));
  }
}
