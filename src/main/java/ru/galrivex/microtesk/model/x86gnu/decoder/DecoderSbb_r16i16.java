/*
 * Recognizes sbb_r16i16 in a 32-bit image and returns it built from an R16 and an IMM16. get()
 * creates one instance on first use and reuses it afterwards. decode trims the image, resets
 * reading, and takes the opcode, register and immediate in sequence, returning null on any
 * mismatch.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM16;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.sbb_r16i16;

/**
 * Decodes sbb_r16i16 from 32 bits: a 13-bit opcode, a 3-bit R16, then an IMM16.
 */
public final class DecoderSbb_r16i16 extends DecoderItem 
{
  private static DecoderSbb_r16i16 instance = null;

  public static DecoderSbb_r16i16 get() {
    if (null == instance) instance = new DecoderSbb_r16i16();
    return instance;
  }

  private DecoderSbb_r16i16() {
    // The thirteen mask ones match the pattern prefix "1000000111011", the opcode matched in
    // decode, so nineteen bits remain for the register and the immediate.
    super(32, true, "10000001110110000000000000000000", "11111111111110000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R16 op1 = null;
    IMM16 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1000000111011", 2, 13)))
      return null;
    op1 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op1) return null;
    op2 = (IMM16) readNextPrimitive(image, DecoderIMM16.get());
    if (null == op2) return null;

    return newResult(new sbb_r16i16(op1, op2));
  }
}
