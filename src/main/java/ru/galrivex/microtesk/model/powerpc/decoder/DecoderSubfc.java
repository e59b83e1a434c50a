package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfc;
import ru.galrivex.microtesk.model.powerpc.op.subfc_general;

/**
 * Recognises the subfc image and builds a subfc operation. Once the opcode test passes,
 * DecoderSubfc_general decodes the same image, and its rd, ra and rb are passed on in that order.
 * Its OE_op and Rc_op are not used, because this decoder's pattern already fixes both.
 */
public final class DecoderSubfc extends DecoderItem
{
  /**
   * Shared instance, created on the first call to get().
   */
  private static DecoderSubfc instance = null;

  public static DecoderSubfc get()
  {
    if (null == instance)
      instance = new DecoderSubfc();

    return instance;
  }

  private DecoderSubfc()
  {
    // The low eleven bits are masked. This pattern sets the OE_op and Rc_op bits to 0 around
    // DecoderSubfc_general's nine-bit code.
    super(32, true, "01111100000000000000000000010000", "11111100000000000000011111111111");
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
    // A null here means the general decoder did not accept the image, so decode gives up.
    if (null == subfc_general)
      return null;
    rd = subfc_general.rd;
    ra = subfc_general.ra;
    rb = subfc_general.rb;

    return newResult(new subfc(rd, ra, rb));
  }
}
