/*
 * Answers with a new BIAM_BP_SI operand once the inherited isOpcMatch check accepts the image, and
 * with null otherwise. A single instance, made on the first get() call, serves every decode, and
 * its read position is reset before each result is built.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.BIAM_BP_SI;

/**
 * Produces BIAM_BP_SI without reading any bits.
 */
public final class DecoderBIAM_BP_SI extends DecoderItem 
{
  private static DecoderBIAM_BP_SI instance = null;

  public static DecoderBIAM_BP_SI get() {
    if (null == instance) instance = new DecoderBIAM_BP_SI();
    return instance;
  }

  private DecoderBIAM_BP_SI() {
    super(0, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    return newResult(new BIAM_BP_SI());
  }
}
