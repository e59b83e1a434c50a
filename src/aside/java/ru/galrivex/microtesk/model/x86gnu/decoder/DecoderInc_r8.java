/*
 * Decodes a 16-bit image into an inc_r8 operation. A 13-bit fixed opcode must match, then a
 * register is read through DecoderR8; any failure returns null. The get method returns one shared
 * instance, built on first use.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.inc_r8;

public final class DecoderInc_r8 extends DecoderItem
{
  private static DecoderInc_r8 instance = null;

  public static DecoderInc_r8 get()
  {
    if (null == instance) instance = new DecoderInc_r8();
    return instance;
  }

  private DecoderInc_r8()
  {
    // The mask keeps the top 13 bits and frees the last 3, so an image such as 1111111011001101
    // still fits the pattern and its trailing 101 is left for DecoderR8.
    super(16, true, "1111111011001000", "1111111111111000");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    R8 op1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1111111011001", 2, 13))) return null;
    if (null == (op1 = (R8) readNextPrimitive(image, DecoderR8.get()))) return null;
    return newResult(new inc_r8(op1));
  }
}
