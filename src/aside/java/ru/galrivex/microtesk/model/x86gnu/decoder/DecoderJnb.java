/*
 * Decodes a 16-bit image into a jnb operation. The 8-bit opcode 01110011 must match, then the
 * remaining bits are read as a REL8 operand; any failure returns null. The get method returns one
 * lazily created shared instance.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jnb;

public final class DecoderJnb extends DecoderItem
{
  private static DecoderJnb instance = null;

  public static DecoderJnb get()
  {
    if (null == instance) instance = new DecoderJnb();
    return instance;
  }

  private DecoderJnb()
  {
    // Eight set mask bits followed by eight clear ones mean the low byte, for example 00000001 in
    // 0111001100000001, never affects the opcode check.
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
    return newResult(new jnb(rel));
  }
}
