/*
 * Decodes a 16-bit image into a jg operation. The opcode 01111111 must match the first 8 bits,
 * then the remaining bits are read through DecoderREL8; any failure returns null. The get method
 * returns one shared instance, built lazily.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jg;

public final class DecoderJg extends DecoderItem
{
  private static DecoderJg instance = null;

  public static DecoderJg get()
  {
    if (null == instance) instance = new DecoderJg();
    return instance;
  }

  private DecoderJg()
  {
    // Eight ones then eight zeros in the mask mean only the opcode byte is compared, while an
    // operand byte such as 00010000 passes unchecked.
    super(16, true, "0111111100000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    IsaPrimitive rel = null;

    if (!matchNextOpc(image, BitVector.valueOf("01111111", 2, 8))) return null;
    if (null == (rel = readNextPrimitive(image, DecoderREL8.get()))) return null;
    return newResult(new jg(rel));
  }
}
