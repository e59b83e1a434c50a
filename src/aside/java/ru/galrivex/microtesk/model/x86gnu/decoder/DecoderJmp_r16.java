/*
 * Decodes a 16-bit image into a jmp_r16 operation. A 13-bit fixed opcode must match, then a
 * register operand is read through DecoderR16; any failure returns null. The get method hands out
 * one lazily created shared instance.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.jmp_r16;

public final class DecoderJmp_r16 extends DecoderItem
{
  private static DecoderJmp_r16 instance = null;

  public static DecoderJmp_r16 get()
  {
    if (null == instance) instance = new DecoderJmp_r16();
    return instance;
  }

  private DecoderJmp_r16()
  {
    // The mask sets 13 bits and clears the last 3, so for example 1111111111100011 fits, and its
    // trailing 011 is the part left for the register read.
    super(16, true, "1111111111100000", "1111111111111000");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    R16 rel = null;

    if (!matchNextOpc(image, BitVector.valueOf("1111111111100", 2, 13))) return null;
    if (null == (rel = (R16) readNextPrimitive(image, DecoderR16.get()))) return null;
    return newResult(new jmp_r16(rel));
  }
}
