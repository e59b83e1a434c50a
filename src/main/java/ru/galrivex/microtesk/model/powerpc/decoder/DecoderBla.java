/*
 * Turns a 32-bit word into a bla operation. After the masked opcode check, DecoderBranch_general
 * reads the branch fields; its LI_op is passed to bla and the rest are dropped.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.op.bla;
import ru.galrivex.microtesk.model.powerpc.op.branch_general;

public final class DecoderBla extends DecoderItem
{
  private static DecoderBla instance = null;

  public static DecoderBla get()
  {
    if (null == instance)
    {
      instance = new DecoderBla();
    }
    return instance;
  }

  /**
   * Identical to DecoderBl except that both trailing pattern bits are 1, so the two decoders
   * accept disjoint sets of words.
   */
  private DecoderBla()
  {
    super(
        32,
        true,
        "01001000000000000000000000000011",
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
      // A null from the nested decoder ends decoding with null.
      if (null == branch_general_instance)
      {
        return null;
      }
      LI = branch_general_instance.LI_op;
    }
    return newResult(new bla(
        LI
    ));
  }
}
