/*
 * Decodes a 16-bit image into a jnae operation. The fixed 8-bit opcode 01110010 must match, then
 * the rest is read through DecoderREL8; any failure returns null. The get method returns one
 * shared instance, made on first use.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jnae;

public final class DecoderJnae extends DecoderItem
{
  private static DecoderJnae instance = null;

  public static DecoderJnae get()
  {
    if (null == instance) instance = new DecoderJnae();
    return instance;
  }

  private DecoderJnae()
  {
    // The mask covers only the opcode byte, so for example 0111001011110000 fits, and its low byte
    // 11110000 is handed to the REL8 read.
    super(16, true, "0111001000000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    IsaPrimitive rel = null;

    if (!matchNextOpc(image, BitVector.valueOf("01110010", 2, 8))) return null;
    if (null == (rel = readNextPrimitive(image, DecoderREL8.get()))) return null;
    return newResult(new jnae(rel));
  }
}
