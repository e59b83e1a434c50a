/*
 * Recognizes the 3-bit format value 001 and returns an FMT3_FORMAT_D mode; every other value gives
 * null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FMT3_FORMAT_D;

public final class DecoderFMT3_FORMAT_D extends DecoderItem
{
  private static DecoderFMT3_FORMAT_D instance = null;

  public static DecoderFMT3_FORMAT_D get()
  {
    if (null == instance)
      instance = new DecoderFMT3_FORMAT_D();
    return instance;
  }

  private DecoderFMT3_FORMAT_D()
  {
    // With an all-ones mask the three bits must equal 001 exactly, so this member never overlaps S
    // (000) or PS (110) in the FMT3_FORMAT group.
    super(3, true,
	  "001",
	  "111");

  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    TempVars vars = TempVars.newFactory().create();


    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;

    return newResult(new FMT3_FORMAT_D());
  }
}
