/*
 * Decodes a 32-bit word into a bl operation. The word must fit a masked opcode pattern; then
 * DecoderBranch_general decodes the whole branch form. Only its LI_op, a nested primitive rather
 * than an immediate, is kept for the bl.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.op.bl;
import ru.galrivex.microtesk.model.powerpc.op.branch_general;

public final class DecoderBl extends DecoderItem
{
  private static DecoderBl instance = null;

  public static DecoderBl get()
  {
    if (null == instance)
    {
      instance = new DecoderBl();
    }
    return instance;
  }

  /**
   * The last two pattern bits, 0 then 1, are masked, which fixes the bits that
   * DecoderBranch_general reads as AA_op and LK_op.
   */
  private DecoderBl()
  {
    super(
        32,
        true,
        "01001000000000000000000000000001",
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

    IsaPrimitive LI = null;
    {
      final branch_general branch_general_instance = (branch_general)readNextPrimitive(image, DecoderBranch_general.get());
      if (null == branch_general_instance)
      {
        return null;
      }
      LI = branch_general_instance.LI_op;
    }
    return newResult(new bl(
        LI
    ));
  }
}
