/*
 * Matches a 4-bit condition field against the constant 1110 and yields an LE_COND mode with no
 * operands. All four bits are fixed, so decode only confirms that constant after the mask check.
 * DecoderLT_COND accepts only 1100, so the two never both match.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.LE_COND;

public final class DecoderLE_COND extends DecoderItem
{
  private static DecoderLE_COND instance  = null;

  public static DecoderLE_COND get()
  {
    if (null == instance)
      instance = new DecoderLE_COND();
    return instance;
  }

  private DecoderLE_COND()
  {
    super(4,true,
      "1110",
      "1111");
  }

  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;
    resetPosition();
    final TempVars vars =
      TempVars.newFactory().create();
    if (!matchNextOpc(image,BitVector.valueOf("1110",2,4))) return null;
    return newResult(new LE_COND());
  }
}
