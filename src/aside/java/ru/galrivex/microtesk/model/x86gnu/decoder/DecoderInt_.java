/*
 * Decodes a 24-bit image into an int_ operation. The 8-bit opcode 11001101 must match, then the
 * remaining bits are read as an IMM16 value through DecoderIMM16; any failure returns null. One
 * shared instance comes from get.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM16;
import ru.galrivex.microtesk.model.x86gnu.op.int_;

public final class DecoderInt_ extends DecoderItem
{
  private static DecoderInt_ instance = null;

  public static DecoderInt_ get()
  {
    if (null == instance) instance = new DecoderInt_();
    return instance;
  }

  private DecoderInt_()
  {
    // Only the first 8 mask bits are set, so the 16 trailing bits may hold any value, and 8 + 16
    // gives the declared width of 24.
    super(24, true, "110011010000000000000000", "111111110000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    IMM16 val = null;

    if (!matchNextOpc(image, BitVector.valueOf("11001101", 2, 8))) return null;
    if (null == (val = (IMM16) readNextPrimitive(image, DecoderIMM16.get()))) return null;
    return newResult(new int_(val));
  }
}
