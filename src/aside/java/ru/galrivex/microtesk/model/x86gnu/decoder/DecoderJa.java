/*
 * Decodes a 16-bit image into a ja operation. The 8-bit opcode 01110111 must match, then the rest
 * is read as a REL8 operand; any failure returns null. The get method returns one shared instance,
 * built lazily.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.ja;

public final class DecoderJa extends DecoderItem
{
  private static DecoderJa instance = null;

  public static DecoderJa get()
  {
    if (null == instance) instance = new DecoderJa();
    return instance;
  }

  private DecoderJa()
  {
    // Only the top 8 mask bits are set, so 0111011100000000 and 0111011111111111 both fit, leaving
    // the low byte free for the REL8 read.
    super(16, true, "0111011100000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    IsaPrimitive rel = null;

    if (!matchNextOpc(image, BitVector.valueOf("01110111", 2, 8))) return null;
    if (null == (rel = readNextPrimitive(image, DecoderREL8.get()))) return null;
    return newResult(new ja(rel));
  }
}
