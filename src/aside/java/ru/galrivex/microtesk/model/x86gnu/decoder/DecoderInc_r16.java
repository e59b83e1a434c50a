/*
 * Decodes a 15-bit image into an inc_r16 operation. It checks the fixed opcode pieces and reads
 * register fields through DecoderR16, returning null on any mismatch. The get method hands out one
 * shared instance, built on first use.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.inc_r16;

public final class DecoderInc_r16 extends DecoderItem
{
  private static DecoderInc_r16 instance = null;

  public static DecoderInc_r16 get()
  {
    if (null == instance) instance = new DecoderInc_r16();
    return instance;
  }

  private DecoderInc_r16()
  {
    // The width 15 matches both strings. The mask has two zero runs of three bits each, at the
    // places where the register fields are read, so those bits may vary while the fixed pieces
    // 1000 and 11001 must match.
    super(15, true, "100000011001000", "111100011111000");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    R16 op1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4))) return null;
    if (null == (op1 = (R16) readNextPrimitive(image, DecoderR16.get()))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("11001", 2, 5))) return null;
    if (null == (op1 = (R16) readNextPrimitive(image, DecoderR16.get()))) return null;
    return newResult(new inc_r16(op1));
  }
}
