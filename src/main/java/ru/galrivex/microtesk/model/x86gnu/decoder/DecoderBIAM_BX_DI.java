/*
 * Returns null when isOpcMatch rejects the image, and otherwise a result holding a fresh
 * BIAM_BX_DI operand. The zero image size passed to the base constructor means decode consumes
 * nothing, and get() lazily creates the one instance all callers share.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.BIAM_BX_DI;

/**
 * Produces BIAM_BX_DI without reading any bits.
 */
public final class DecoderBIAM_BX_DI extends DecoderItem 
{
  private static DecoderBIAM_BX_DI instance = null;

  public static DecoderBIAM_BX_DI get() {
    if (null == instance) instance = new DecoderBIAM_BX_DI();
    return instance;
  }

  private DecoderBIAM_BX_DI() {
    super(0, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    return newResult(new BIAM_BX_DI());
  }
}
