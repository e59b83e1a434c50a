/*
 * Decodes 32-bit balc words with opcode 111010, whose remaining bits form one offset field. It
 * returns a balc whose register operand is built in place rather than read from the word.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.balc;

public final class DecoderBalc extends DecoderItem
{
  private static DecoderBalc instance = null;
  
  public static DecoderBalc get()
  {
    if (null == instance)
      instance = new DecoderBalc();
    return instance;
  }

  private DecoderBalc()
  {
    // Only bits 31..26 are fixed.
    super(32, true, "11101000000000000000000000000000", "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!this.isOpcMatch(image))
    {
      return null;
    }
    // Rewinds the read position so the opcode is consumed first.
    resetPosition();
    TempVars vars__ = TempVars.newFactory().create();
    Immediate offset = null;
    if (!matchNextOpc(image, BitVector.valueOf("111010", 2, 6)))
      return null;
    // A 26-bit CARD fills every bit below the opcode: 6 + 26 = 32.
    offset = readNextImmediate(image, Type.CARD(26));
    // A missing offset rejects the word with null.
    if (null == offset)
      return null;
    // The image holds no rs; balc links to $31, which stands for it.
    return newResult(new balc(new R(new Immediate(Data.valueOf(Type.CARD(5), 31))), offset));
  }
}
