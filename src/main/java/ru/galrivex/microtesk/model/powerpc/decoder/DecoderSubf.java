/*
 * Recognises the subf instruction image and builds a subf operation. After its own opcode test, it
 * lets DecoderSubf_general decode the same image and takes rd, ra and rb from that result. The
 * OE_op and Rc_op bits read there are dropped, because this decoder's pattern has already pinned
 * them.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subf;
import ru.galrivex.microtesk.model.powerpc.op.subf_general;

public final class DecoderSubf extends DecoderItem
{
  /**
   * Shared instance, created on the first get() call.
   */
  private static DecoderSubf instance = null;

  public static DecoderSubf get()
  {
    if (null == instance)
      instance = new DecoderSubf();

    return instance;
  }

  private DecoderSubf()
  {
    // Because the mask covers the low eleven bits, this pattern requires the bits that
    // DecoderSubf_general reads as OE_op and Rc_op to both be 0.
    super(32, true, "01111100000000000000000001010000", "11111100000000000000011111111111");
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
    // Null means the general decoder rejected the image, so subf is not built.
    if (null == subf_general)
      return null;
    rd = subf_general.rd;
    ra = subf_general.ra;
    rb = subf_general.rb;

    return newResult(new subf(rd, ra, rb));
  }
}
