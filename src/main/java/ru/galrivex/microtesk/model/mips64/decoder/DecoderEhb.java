/*
 * Recognizes exactly one 32-bit word, the EHB encoding, and returns an ehb operation with no
 * operands; any other word yields null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.ehb;

/*
 *   EHB 
 *   31                                                           0
 *  |------------------------------------------------------------|
 *   000000000000000000000000 11 000000
 */
public final class DecoderEhb extends DecoderItem
{
  private static DecoderEhb instance = null;

  public static DecoderEhb get()
  {
    if (null == instance)
      instance = new DecoderEhb();
    return instance;

  }

  private DecoderEhb()
  {
    // An all-ones mask fixes every bit, so a difference in a single bit rejects the word.
    super(32, true, 
	  "00000000000000000000000011000000",
	  "11111111111111111111111111111111");

  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    TempVars vars = TempVars.newFactory().create();


    // Matches all 32 bits at once, so no operand fields are left to read.
    if (!matchNextOpc(image, BitVector.valueOf("00000000000000000000000011000000", 2, 32)))
      return null;

    return newResult(new ehb());
  }
}
