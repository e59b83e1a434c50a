/*
 * Extracts the operands of a 32-bit word field by field: a fixed six-bit opcode, BO_op, BI_op,
 * three zero bits, the two-bit BH_op, a fixed ten-bit pattern and the one-bit LK_op. Fixed parts
 * are verified as they are stepped over, and a mismatch returns null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.op.bclr_general;

public final class DecoderBclr_general extends DecoderItem
{
  private static DecoderBclr_general instance = null;

  public static DecoderBclr_general get()
  {
    if (null == instance)
    {
      instance = new DecoderBclr_general();
    }
    return instance;
  }

  /**
   * Matches the same words as DecoderBcctr_general except for the first bit of the ten-bit fixed
   * pattern, which is 0 here and 1 there.
   */
  private DecoderBclr_general()
  {
    super(
        32,
        true,
        "01001100000000000000000000100000",
        "11111100000000001110011111111110"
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
    Immediate BH_op = null;
    Immediate LK_op = null;
    // The masked check has already covered these bits, but each matchNextOpc also steps past them,
    // so the reads that follow start at the right field.
    if (!matchNextOpc(image, BitVector.valueOf("010011", 2, 6)))
    {
      return null;
    }
    BO_op = readNextImmediate(image, TypeDefs.SHIFT);
    BI_op = readNextImmediate(image, TypeDefs.SHIFT);
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
    {
      return null;
    }
    BH_op = readNextImmediate(image, Type.CARD(2));
    if (!matchNextOpc(image, BitVector.valueOf("0000010000", 2, 10)))
    {
      return null;
    }
    LK_op = readNextImmediate(image, TypeDefs.BIT);
    return newResult(new bclr_general(
        BO_op,
        BI_op,
        BH_op,
        LK_op
    ));
  }
}
