/*
 * Turns a 32-bit word into a bca operation. decode rejects the word unless it fits a fixed pattern
 * under a mask. It then lets the shared DecoderBc_general decoder read the fields and copies that
 * decoder's BO_op, BI_op and BD into the bca.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.op.bc_general;
import ru.galrivex.microtesk.model.powerpc.op.bca;

public final class DecoderBca extends DecoderItem
{
  private static DecoderBca instance = null;

  public static DecoderBca get()
  {
    if (null == instance)
    {
      instance = new DecoderBca();
    }
    return instance;
  }

  /**
   * The mask covers the six leading bits and the two trailing bits, and the pattern sets those
   * trailing bits to 1 then 0.
   */
  private DecoderBca()
  {
    super(
        32,
        true,
        "01000000000000000000000000000010",
        "11111100000000000000000000000011"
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
    Immediate BI_op = null;
    Immediate BD = null;
    {
      final bc_general bc_general_instance = (bc_general)readNextPrimitive(image, DecoderBc_general.get());
      // A null from the nested decoder means no bca is built.
      if (null == bc_general_instance)
      {
        return null;
      }
      BO_op = bc_general_instance.BO_op;
      BI_op = bc_general_instance.BI_op;
      BD = bc_general_instance.BD;
    }
    return newResult(new bca(
        BO_op,
        BI_op,
        BD
    ));
  }
}
