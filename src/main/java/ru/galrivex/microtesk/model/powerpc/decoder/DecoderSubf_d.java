/*
 * Recognises the subf_d variant of the subf image and builds a subf_d operation. Field extraction
 * is delegated to DecoderSubf_general, and only its rd, ra and rb are kept. The OE_op and Rc_op
 * values it reads are ignored, since this class's pattern fixes them.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subf_d;
import ru.galrivex.microtesk.model.powerpc.op.subf_general;

public final class DecoderSubf_d extends DecoderItem
{
  /**
   * Single shared decoder, built lazily by get().
   */
  private static DecoderSubf_d instance = null;

  public static DecoderSubf_d get()
  {
    if (null == instance)
      instance = new DecoderSubf_d();

    return instance;
  }

  private DecoderSubf_d()
  {
    // The pattern equals DecoderSubf's except for the lowest bit, which is 1. With the low eleven
    // bits masked, it fixes OE_op at 0 and Rc_op at 1.
    super(32, true, "01111100000000000000000001010001", "11111100000000000000011111111111");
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
    R rd = null;
    R ra = null;
    R rb = null;

    // Declare and initialize primitive arguments
    subf_general subf_general = (subf_general) readNextPrimitive(image, DecoderSubf_general.get());
    // If the general decoder rejects the image, the whole decode returns null.
    if (null == subf_general)
      return null;
    rd = subf_general.rd;
    ra = subf_general.ra;
    rb = subf_general.rb;

    return newResult(new subf_d(rd, ra, rb));
  }
}
