/*
 * Supplies the RIAM_DI mode through a decoder item of width zero; once isOpcMatch accepts the
 * image, decode returns a result without reading any field.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.RIAM_DI;

/**
 * Produces RIAM_DI without reading any bits.
 */
public final class DecoderRIAM_DI extends DecoderItem 
{
  private static DecoderRIAM_DI instance = null;

  public static DecoderRIAM_DI get() {
    if (null == instance) instance = new DecoderRIAM_DI();
    return instance;
  }

  private DecoderRIAM_DI() {
    // Width 0: no bits of the image describe this mode.
    super(0, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    resetPosition();

    // Each accepted call creates its own RIAM_DI object.
    return newResult(new RIAM_DI());
  }
}
