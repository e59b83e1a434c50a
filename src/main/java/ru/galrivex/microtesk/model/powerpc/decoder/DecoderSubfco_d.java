/*
 * Recognises the subfco_d image and builds a subfco_d operation. The register fields come from
 * DecoderSubfc_general, which decodes the same image after the opcode test passes. Only rd, ra and
 * rb are used, since both flag bits are pinned by this class's pattern.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfc_general;
import ru.galrivex.microtesk.model.powerpc.op.subfco_d;

public final class DecoderSubfco_d extends DecoderItem
{
  /**
   * Singleton, created lazily by get().
   */
  private static DecoderSubfco_d instance = null;

  public static DecoderSubfco_d get()
  {
    if (null == instance)
      instance = new DecoderSubfco_d();

    return instance;
  }

  private DecoderSubfco_d()
  {
    // With the low eleven bits masked, this pattern fixes both OE_op and Rc_op at 1. It is
    // DecoderSubfco's pattern with the lowest bit set.
    super(32, true, "01111100000000000000010000010001", "11111100000000000000011111111111");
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
    subfc_general subfc_general = (subfc_general) readNextPrimitive(image, DecoderSubfc_general.get());
    // A null here means the general decoder rejected the image, so no subfco_d is built.
    if (null == subfc_general)
      return null;
    rd = subfc_general.rd;
    ra = subfc_general.ra;
    rb = subfc_general.rb;

    return newResult(new subfco_d(rd, ra, rb));
  }
}
