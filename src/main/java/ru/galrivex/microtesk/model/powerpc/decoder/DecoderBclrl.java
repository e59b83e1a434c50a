/*
 * Produces a bclrl operation from a 32-bit word. The masked opcode test comes first; then
 * DecoderBclr_general reads the fields, and its BO_op, BI_op and BH_op become the result's
 * operands.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.op.bclr_general;
import ru.galrivex.microtesk.model.powerpc.op.bclrl;

public final class DecoderBclrl extends DecoderItem
{
  /**
   * A single lazily created instance, which get() returns to every caller.
   */
  private static DecoderBclrl instance = null;

  public static DecoderBclrl get()
  {
    if (null == instance)
    {
      instance = new DecoderBclrl();
    }
    return instance;
  }

  /**
   * The pattern ends in 1 under a mask whose last bit is set, so this decoder and DecoderBclr
   * never match the same word.
   */
  private DecoderBclrl()
  {
    super(
        32,
        true,
        "01001100000000000000000000100001",
        "11111100000000001110011111111111"
    );
  }

  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
    {
      return null;
    }
    resetPosition();

    @SuppressWarnings("unused")
    final TempVars vars = TempVars.newFactory().create();

    Immediate BO_op = null;
    Immediate BI = null;
    Immediate BH = null;
    {
      final bclr_general bclr_general_instance = (bclr_general)readNextPrimitive(image, DecoderBclr_general.get());
      if (null == bclr_general_instance)
      {
        return null;
      }
      BO_op = bclr_general_instance.BO_op;
      BI = bclr_general_instance.BI_op;
      BH = bclr_general_instance.BH_op;
    }
    return newResult(new bclrl(
        BO_op,
        BI,
        BH
    ));
  }
}
