/*
 * Recognizes the 5-bit format value 10001 and returns an FMT_FORMAT_D mode, or null for any other
 * value.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FMT_FORMAT_D;

public final class DecoderFMT_FORMAT_D extends DecoderItem
{
  private static DecoderFMT_FORMAT_D instance = null;

  public static DecoderFMT_FORMAT_D get()
  {
    if (null == instance)
      instance = new DecoderFMT_FORMAT_D();
    return instance;
  }

  private DecoderFMT_FORMAT_D()
  {
    // The all-ones mask fixes every bit. Through get(), this same instance is a member of both
    // DecoderFMT_FORMAT and DecoderFMT_FORMAT_D_W_L.
    super(5, true,
	  "10001",
	  "11111");

  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    TempVars vars = TempVars.newFactory().create();


    // Matches the full 5-bit field in one step.
    if (!matchNextOpc(image, BitVector.valueOf("10001", 2, 5)))
      return null;

    return newResult(new FMT_FORMAT_D());
  }
}
