/*
 * Decodes the 32-bit jalr instruction, whose only variable field is the source register rs. After
 * opcode 000000 and rs, the rest is fixed: a 10-bit constant, a zero 5-bit field and function code
 * 001001. Fields are consumed in that order from the reset position, and any mismatch returns
 * null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.jalr;

public final class DecoderJalr extends DecoderItem
{
  private static DecoderJalr instance = null;
  
  public static DecoderJalr get()
  {
    if (null == instance)
      instance = new DecoderJalr();
    return instance;
  }

  private DecoderJalr()
  {
    // The mask clears only the five rs bits, so every other bit must equal the pattern.
    super(32, true, "00000000000000001111100000001001", "11111100000111111111111111111111");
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
    R rs = null;
    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6)))
      return null;
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs)
      return null;
    // The 10-bit constant spans two 5-bit fields, 00000 then 11111, which are matched together in
    // one step.
    if (!matchNextOpc(image, BitVector.valueOf("0000011111", 2, 10)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("001001", 2, 6)))
      return null;
    return newResult(new jalr(rs));
  }
}
