/*
 * Recognizes the 4-bit condition value 0010 and yields an EQ_COND mode object; since the mask is
 * all ones, every other 4-bit value makes decode return null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.EQ_COND;

public final class DecoderEQ_COND extends DecoderItem
{
  private static DecoderEQ_COND instance = null;

  public static DecoderEQ_COND get()
  {
    if (null == instance)
      instance = new DecoderEQ_COND();
    return instance;
  }

  private DecoderEQ_COND()
  {
    // Width 4; the value and mask agree with the single match in decode, which consumes the whole
    // field.
    super(4, true, 
	  "0010",
	  "1111");

  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    TempVars vars = TempVars.newFactory().create();


    if (!matchNextOpc(image, BitVector.valueOf("0010", 2, 4)))
      return null;

    return newResult(new EQ_COND());
  }
}
