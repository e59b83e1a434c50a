/*
 * Reads the fields of a 32-bit word in sequence: a fixed six-bit opcode, BO_op and BI_op, three
 * zero bits, the two-bit BH_op, a fixed ten-bit pattern and the one-bit LK_op. Each fixed part is
 * checked as it is passed, and any mismatch returns null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.op.bcctr_general;

public final class DecoderBcctr_general extends DecoderItem
{
  private static DecoderBcctr_general instance = null;

  public static DecoderBcctr_general get()
  {
    if (null == instance)
    {
      instance = new DecoderBcctr_general();
    }
    return instance;
  }

  /**
   * The last mask bit is clear, so LK may be 0 or 1; DecoderBcctr and DecoderBcctrl each fix it to
   * one value.
   */
  private DecoderBcctr_general()
  {
    super(
        32,
        true,
        "01001100000000000000010000100000",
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
    if (!matchNextOpc(image, BitVector.valueOf("010011", 2, 6)))
    {
      return null;
    }
    // The mask leaves ten bits open between the opcode and the three zero bits, so BO_op and BI_op
    // share those ten bits.
    BO_op = readNextImmediate(image, TypeDefs.SHIFT);
    BI_op = readNextImmediate(image, TypeDefs.SHIFT);
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
    {
      return null;
    }
    BH_op = readNextImmediate(image, Type.CARD(2));
    if (!matchNextOpc(image, BitVector.valueOf("1000010000", 2, 10)))
    {
      return null;
    }
    LK_op = readNextImmediate(image, TypeDefs.BIT);
    return newResult(new bcctr_general(
        BO_op,
        BI_op,
        BH_op,
        LK_op
    ));
  }
}
