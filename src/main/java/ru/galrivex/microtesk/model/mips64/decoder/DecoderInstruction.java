/*
 * Top-level 32-bit decoder that hands the whole image to the DecoderOp singleton and wraps the
 * operation it returns in an instruction. It passes null for pattern and mask, so all selection of
 * the actual operation happens inside DecoderOp.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.instruction;

public final class DecoderInstruction extends DecoderItem
{
  private static DecoderInstruction instance = null;
  
  public static DecoderInstruction get()
  {
    if (null == instance)
      instance = new DecoderInstruction();
    return instance;
  }

  private DecoderInstruction()
  {
    super(32, true, null, null);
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
    IsaPrimitive operation = null;
    // A null from this read means no operation matched, and decode then returns null as well.
    operation = readNextPrimitive(image, DecoderOp.get());
    if (null == operation)
      return null;
    return newResult(new instruction(operation));
  }
}
