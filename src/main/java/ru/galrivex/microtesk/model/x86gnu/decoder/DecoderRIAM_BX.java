/*
 * Acts as a decoder item that yields a new RIAM_BX whenever isOpcMatch accepts the image, taking
 * nothing from the image itself.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.RIAM_BX;

/**
 * Produces RIAM_BX without reading any bits.
 */
public final class DecoderRIAM_BX extends DecoderItem 
{
  private static DecoderRIAM_BX instance = null;

  public static DecoderRIAM_BX get() {
    if (null == instance) instance = new DecoderRIAM_BX();
    return instance;
  }

  private DecoderRIAM_BX() {
    // Width 0: no bits of the image describe this mode.
    super(0, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    resetPosition();

    // A fresh RIAM_BX is built on every successful call rather than one being reused.
    return newResult(new RIAM_BX());
  }
}
