/*
 * Decodes a 16-bit image into a jae operation. The 8-bit opcode 01110011 must match, then the
 * remaining bits are read as a REL8 operand; any failure returns null. The get method returns one
 * lazily built shared instance.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jae;

public final class DecoderJae extends DecoderItem
{
  private static DecoderJae instance = null;

  public static DecoderJae get()
  {
    if (null == instance) instance = new DecoderJae();
    return instance;
  }

  private DecoderJae()
  {
    // The mask fixes only the high 8 bits, so for example 0111001110000001 fits, and its low byte
    // 10000001 is left for DecoderREL8.
    super(16, true, "0111001100000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    IsaPrimitive rel = null;

    if (!matchNextOpc(image, BitVector.valueOf("01110011", 2, 8))) return null;
    if (null == (rel = readNextPrimitive(image, DecoderREL8.get()))) return null;
    return newResult(new jae(rel));
  }
}
