/*
 * Recognizes the single fixed ERET word and returns an eret operation with no operands; decode
 * returns null for any other word.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.eret;

/*
 *   ERET
 *   31    26 25 24                 6 5      0
 *  |--------|--|-------------------|--------|
 *   010000   1  0000000000000000000  011000
 */
public final class DecoderEret extends DecoderItem
{
  private static DecoderEret instance = null;

  public static DecoderEret get()
  {
    if (null == instance)
      instance = new DecoderEret();
    return instance;

  }

  private DecoderEret()
  {
    // Value and mask cover all 32 bits: 010000, one set bit at 25, nineteen zeros, then 011000.
    super(32, true, 
	  "01000010000000000000000000011000",
	  "11111111111111111111111111111111");

  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    TempVars vars = TempVars.newFactory().create();


    // One match consumes the whole word.
    if (!matchNextOpc(image, BitVector.valueOf("01000010000000000000000000011000", 2, 32)))
      return null;

    return newResult(new eret());
  }
}
