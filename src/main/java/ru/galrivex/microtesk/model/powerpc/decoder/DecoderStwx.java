/*
 * Recognises one 32-bit instruction image and builds a stwx operation from it. After the pattern
 * test passes, the shared DecoderSlx_general_image decodes the register fields. Its rsd, ra and rb
 * go into stwx in that order, and null is returned whenever either step fails.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.slx_general_image;
import ru.galrivex.microtesk.model.powerpc.op.stwx;

public final class DecoderStwx extends DecoderItem
{
  /**
   * Lazily created singleton returned by get().
   */
  private static DecoderStwx instance = null;

  public static DecoderStwx get()
  {
    if (null == instance)
      instance = new DecoderStwx();

    return instance;
  }

  private DecoderStwx()
  {
    // Fixed bits are the top six and the low eleven. Compared with DecoderStwux's pattern, a
    // single low bit is 0 here where it is 1 there, so the two decoders never accept the same
    // image.
    super(32, true, "01111100000000000000000100101110", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    // Create the temporary variables for this context
    final TempVars vars = TempVars.newFactory().create();

    // Declare non-primitive return arguments
    R rs = null;
    R ra = null;
    R rb = null;

    // Declare and initialize primitive arguments
    slx_general_image slx_general_image = (slx_general_image) readNextPrimitive(image, DecoderSlx_general_image.get());
    // A null nested result aborts the decode with no result.
    if (null == slx_general_image)
      return null;
    // The nested result names its first register rsd, and it is passed on as the stwx's first
    // argument.
    rs = slx_general_image.rsd;
    ra = slx_general_image.ra;
    rb = slx_general_image.rb;

    return newResult(new stwx(rs, ra, rb));
  }
}
