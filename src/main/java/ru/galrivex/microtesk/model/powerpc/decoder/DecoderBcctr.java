/*
 * Decodes a 32-bit word into a bcctr operation. After the masked opcode check, field extraction is
 * handed to DecoderBcctr_general. Its BO_op, BI_op and BH_op become the bcctr's three operands,
 * and its LK_op is dropped.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.op.bcctr;
import ru.galrivex.microtesk.model.powerpc.op.bcctr_general;

public final class DecoderBcctr extends DecoderItem
{
  private static DecoderBcctr instance = null;

  public static DecoderBcctr get()
  {
    if (null == instance)
    {
      instance = new DecoderBcctr();
    }
    return instance;
  }

  /**
   * The pattern and mask match DecoderBcctr_general's, except that the last mask bit is set here,
   * so only words whose final bit is 0 match; DecoderBcctrl takes the words where that bit is 1.
   */
  private DecoderBcctr()
  {
    super(
        32,
        true,
        "01001100000000000000010000100000",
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
      final bcctr_general bcctr_general_instance = (bcctr_general)readNextPrimitive(image, DecoderBcctr_general.get());
      if (null == bcctr_general_instance)
      {
        return null;
      }
      BO_op = bcctr_general_instance.BO_op;
      BI = bcctr_general_instance.BI_op;
      BH = bcctr_general_instance.BH_op;
    }
    return newResult(new bcctr(
        BO_op,
        BI,
        BH
    ));
  }
}
