/*
 * Recognises the subfe_d image and builds a subfe_d operation. DecoderSubfe_general decodes the
 * register fields of the same image once the opcode test succeeds. Only rd, ra and rb are passed
 * on, since both flag bits are fixed by this class's pattern.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.subfe_d;
import ru.galrivex.microtesk.model.powerpc.op.subfe_general;

public final class DecoderSubfe_d extends DecoderItem
{
  /**
   * Lazily created singleton returned by get().
   */
  private static DecoderSubfe_d instance = null;

  public static DecoderSubfe_d get()
  {
    if (null == instance)
      instance = new DecoderSubfe_d();

    return instance;
  }

  private DecoderSubfe_d()
  {
    // DecoderSubfe's pattern with the lowest bit set. It accepts only images whose Rc_op bit is 1
    // and whose OE_op bit is 0.
    super(32, true, "01111100000000000000000100010001", "11111100000000000000011111111111");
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
    subfe_general subfe_general = (subfe_general) readNextPrimitive(image, DecoderSubfe_general.get());
    // If the nested decoder returns null, this decode returns null too.
    if (null == subfe_general)
      return null;
    rd = subfe_general.rd;
    ra = subfe_general.ra;
    rb = subfe_general.rb;

    return newResult(new subfe_d(rd, ra, rb));
  }
}
