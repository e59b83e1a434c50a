/*
 * Supplies RIAM_SI as a zero-width decoder with no operand fields, so a successful isOpcMatch
 * always ends in a fresh RIAM_SI.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.RIAM_SI;

/**
 * Produces RIAM_SI without reading any bits.
 */
public final class DecoderRIAM_SI extends DecoderItem 
{
  private static DecoderRIAM_SI instance = null;

  public static DecoderRIAM_SI get() {
    if (null == instance) instance = new DecoderRIAM_SI();
    return instance;
  }

  private DecoderRIAM_SI() {
    super(0, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    // The reset keeps the shared instance's position consistent even though nothing is read.
    resetPosition();

    return newResult(new RIAM_SI());
  }
}
