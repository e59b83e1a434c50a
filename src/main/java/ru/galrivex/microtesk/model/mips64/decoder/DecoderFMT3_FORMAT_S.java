/*
 * Recognizes the 3-bit format value 000 and returns an FMT3_FORMAT_S mode; decode returns null for
 * any other value.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FMT3_FORMAT_S;

public final class DecoderFMT3_FORMAT_S extends DecoderItem
{
  private static DecoderFMT3_FORMAT_S instance = null;

  public static DecoderFMT3_FORMAT_S get()
  {
    if (null == instance)
      instance = new DecoderFMT3_FORMAT_S();
    return instance;
  }

  private DecoderFMT3_FORMAT_S()
  {
    // An all-ones mask with value 000 means that any set bit in the field rejects it.
    super(3, true,
	  "000",
	  "111");

  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    TempVars vars = TempVars.newFactory().create();


    // Consumes the entire field, leaving nothing to read afterwards.
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;

    return newResult(new FMT3_FORMAT_S());
  }
}
