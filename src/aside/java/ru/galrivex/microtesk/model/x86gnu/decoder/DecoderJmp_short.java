/*
 * Decodes a 16-bit image into a jmp_short operation. The 8-bit opcode 11101011 must match, then
 * the low byte is read through DecoderREL8; any failure returns null. The get method returns one
 * shared instance, built on first use.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jmp_short;

public final class DecoderJmp_short extends DecoderItem
{
  private static DecoderJmp_short instance = null;

  public static DecoderJmp_short get()
  {
    if (null == instance) instance = new DecoderJmp_short();
    return instance;
  }

  private DecoderJmp_short()
  {
    // Only the top 8 mask bits are set, so the whole image is 8 opcode bits plus an 8-bit relative
    // operand, half the operand width of the long jump form.
    super(16, true, "1110101100000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    IsaPrimitive rel = null;

    if (!matchNextOpc(image, BitVector.valueOf("11101011", 2, 8))) return null;
    if (null == (rel = readNextPrimitive(image, DecoderREL8.get()))) return null;
    return newResult(new jmp_short(rel));
  }
}
