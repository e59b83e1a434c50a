/*
 * Decodes bc words, opcode 110010 followed by a 26-bit offset, into bc(offset), or returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.bc;

public final class DecoderBc extends DecoderItem
{
  private static DecoderBc instance = null;
  
  public static DecoderBc get()
  {
    if (null == instance)
      instance = new DecoderBc();
    return instance;
  }

  private DecoderBc()
  {
    // The opcode differs from DecoderBalc's 111010 only in bit 29.
    super(32, true, "11001000000000000000000000000000", "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!this.isOpcMatch(image))
    {
      return null;
    }
    resetPosition();
    TempVars vars__ = TempVars.newFactory().create();
    Immediate offset = null;
    if (!matchNextOpc(image, BitVector.valueOf("110010", 2, 6)))
      return null;
    // 6 + 26 = 32, so the offset is every bit after the opcode.
    offset = readNextImmediate(image, Type.CARD(26));
    if (null == offset)
      return null;
    // Unlike balc, no link register operand is built.
    return newResult(new bc(offset));
  }
}
