/*
 * Decodes a 24-bit image into a jmp_long operation. The 8-bit opcode 11101001 must match, then the
 * remaining bits are read through DecoderREL16, where the short form reads through DecoderREL8;
 * any failure returns null. The get method returns one shared instance.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jmp_long;

public final class DecoderJmp_long extends DecoderItem
{
  private static DecoderJmp_long instance = null;

  public static DecoderJmp_long get()
  {
    if (null == instance) instance = new DecoderJmp_long();
    return instance;
  }

  private DecoderJmp_long()
  {
    // Only the first 8 of the 24 mask bits are set, so a 16-bit field follows the opcode, twice
    // the width of the operand in the 16-bit jump decoders.
    super(24, true, "111010010000000000000000", "111111110000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    IsaPrimitive rel = null;

    if (!matchNextOpc(image, BitVector.valueOf("11101001", 2, 8))) return null;
    if (null == (rel = readNextPrimitive(image, DecoderREL16.get()))) return null;
    return newResult(new jmp_long(rel));
  }
}
