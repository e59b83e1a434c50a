/*
 * Reads a 32-bit word as a fixed six-bit opcode, then an LI_op decoded by the nested
 * DecoderLI_GENERAL, then the one-bit AA_op and LK_op, and packs them into a branch_general.
 * DecoderBl and DecoderBla use it for field extraction.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.op.branch_general;

public final class DecoderBranch_general extends DecoderItem
{
  private static DecoderBranch_general instance = null;

  public static DecoderBranch_general get()
  {
    if (null == instance)
    {
      instance = new DecoderBranch_general();
    }
    return instance;
  }

  /**
   * Only the six leading bits are masked, so every value of the remaining bits passes this first
   * check.
   */
  private DecoderBranch_general()
  {
    super(
        32,
        true,
        "01001000000000000000000000000000",
        "11111100000000000000000000000000"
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

    Immediate LK_op = null;
    Immediate AA_op = null;
    IsaPrimitive LI_op = null;
    if (!matchNextOpc(image, BitVector.valueOf("010010", 2, 6)))
    {
      return null;
    }
    LI_op = readNextPrimitive(image, DecoderLI_GENERAL.get());
    if (null == LI_op)
    {
      return null;
    }
    AA_op = readNextImmediate(image, TypeDefs.BIT);
    LK_op = readNextImmediate(image, TypeDefs.BIT);
    // The constructor takes LK_op, AA_op and LI_op, which is the reverse of the order they were
    // read in.
    return newResult(new branch_general(
        LK_op,
        AA_op,
        LI_op
    ));
  }
}
