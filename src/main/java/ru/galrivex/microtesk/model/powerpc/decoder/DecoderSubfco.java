/*
 * Recognises the subfco image and builds a subfco operation. The opcode test comes first, and then
 * DecoderSubfc_general decodes the same image and provides rd, ra and rb. The OE_op and Rc_op it
 * reads are not used, because this decoder's pattern already fixes them.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfc_general;
import ru.galrivex.microtesk.model.powerpc.op.subfco;

public final class DecoderSubfco extends DecoderItem
{
  /**
   * Shared decoder created on the first get() call.
   */
  private static DecoderSubfco instance = null;

  public static DecoderSubfco get()
  {
    if (null == instance)
      instance = new DecoderSubfco();

    return instance;
  }

  private DecoderSubfco()
  {
    // The masked low eleven bits set OE_op to 1 and Rc_op to 0. This is where the pattern differs
    // from DecoderSubfc's.
    super(32, true, "01111100000000000000010000010000", "11111100000000000000011111111111");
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
    // Null from DecoderSubfc_general aborts the decode.
    if (null == subfc_general)
      return null;
    rd = subfc_general.rd;
    ra = subfc_general.ra;
    rb = subfc_general.rb;

    return newResult(new subfco(rd, ra, rb));
  }
}
