/*
 * Decodes a 32-bit word into a bclr operation. After the masked opcode test, DecoderBclr_general
 * reads the fields. Its BO_op, BI_op and BH_op are handed to the bclr, and its LK_op is discarded.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.op.bclr;
import ru.galrivex.microtesk.model.powerpc.op.bclr_general;

public final class DecoderBclr extends DecoderItem
{
  private static DecoderBclr instance = null;

  public static DecoderBclr get()
  {
    if (null == instance)
    {
      instance = new DecoderBclr();
    }
    return instance;
  }

  /**
   * The mask is DecoderBclr_general's mask with the final bit added, and the pattern puts 0 in
   * that bit; DecoderBclrl accepts the same words with that bit set to 1.
   */
  private DecoderBclr()
  {
    super(
        32,
        true,
        "01001100000000000000000000100000",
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
      // If the nested decoder yields null, this decode returns null as well.
      if (null == bclr_general_instance)
      {
        return null;
      }
      BO_op = bclr_general_instance.BO_op;
      BI = bclr_general_instance.BI_op;
      BH = bclr_general_instance.BH_op;
    }
    return newResult(new bclr(
        BO_op,
        BI,
        BH
    ));
  }
}
