/*
 * Recognizes the 3-bit format value 110 and returns an FMT3_FORMAT_PS mode; decode returns null
 * for any other value.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FMT3_FORMAT_PS;

public final class DecoderFMT3_FORMAT_PS extends DecoderItem
{
  private static DecoderFMT3_FORMAT_PS instance = null;

  public static DecoderFMT3_FORMAT_PS get()
  {
    if (null == instance)
      instance = new DecoderFMT3_FORMAT_PS();
    return instance;
  }

  private DecoderFMT3_FORMAT_PS()
  {
    // Every bit is fixed by the mask, so 111, 010 and the other values outside 110 are rejected
    // here.
    super(3, true,
	  "110",
	  "111");

  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    TempVars vars = TempVars.newFactory().create();


    // A single match consumes the whole 3-bit field.
    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;

    return newResult(new FMT3_FORMAT_PS());
  }
}
