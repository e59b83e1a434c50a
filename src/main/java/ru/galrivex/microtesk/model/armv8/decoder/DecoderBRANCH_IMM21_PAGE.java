/*
 * Decodes a 26-bit image into a BRANCH_IMM21_PAGE operand by joining two immediate fields that sit
 * on either side of a fixed five-bit pattern.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.BRANCH_IMM21_PAGE;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderBRANCH_IMM21_PAGE extends DecoderItem
{
  private static DecoderBRANCH_IMM21_PAGE instance = null;

  public static DecoderBRANCH_IMM21_PAGE get()
  {
    if(null == instance)
      instance = new DecoderBRANCH_IMM21_PAGE();
    return instance;
  }

  private DecoderBRANCH_IMM21_PAGE()
  {
    // The mask covers bits 23..19, and the opcode sets only bit 23 among them, which matches the
    // 10000 checked in decode.
    super(26,true,"00100000000000000000000000","00111110000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if(!isOpcMatch(img))
      return null;
    final BitVector image = img.field(0,getMaxImageSize()-1);
    resetPosition();

    Immediate imm21 = null;

    // The immediate is split into a low 2-bit and a high 19-bit field around a fixed opcode.
    imm21 = new Immediate(Type.CARD(21));
    // The first read takes bits 25..24, and they land in bits 1..0 of imm21 even though they come
    // first in the image.
    imm21.access().bitField(1,0).store(readNextImmediate(image,Type.CARD(2)).access());
    // Besides checking bits 23..19, this call moves the position past them so that the next read
    // starts at bit 18.
    if(!matchNextOpc(image,BitVector.valueOf("10000",2,5)))
      return null;
    // Bits 18..0 fill imm21 bits 20..2. With 11 in bits 25..24 and 1 in bits 18..0, imm21 is 1<<2
    // | 3 = 7.
    imm21.access().bitField(20,2).store(readNextImmediate(image,Type.CARD(19)).access());

    return newResult(new BRANCH_IMM21_PAGE(imm21));
  }
}
