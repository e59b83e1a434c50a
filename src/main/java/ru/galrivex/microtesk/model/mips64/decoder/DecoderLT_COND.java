/*
 * Matches a 4-bit condition field against 1100 and yields an LT_COND mode with no operands. The
 * mask 1111 fixes every bit, so after the mask check decode just confirms the constant. It differs
 * from the LE_COND encoding 1110 only in the second-lowest bit.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.LT_COND;

public final class DecoderLT_COND extends DecoderItem
{
  private static DecoderLT_COND instance  = null;

  public static DecoderLT_COND get()
  {
    if (null == instance)
      instance = new DecoderLT_COND();
    return instance;
  }

  private DecoderLT_COND()
  {
    super(4,true,
      "1100",
      "1111");
  }

  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;
    resetPosition();
    final TempVars vars =
      TempVars.newFactory().create();
    if (!matchNextOpc(image,BitVector.valueOf("1100",2,4))) return null;
    return newResult(new LT_COND());
  }
}
