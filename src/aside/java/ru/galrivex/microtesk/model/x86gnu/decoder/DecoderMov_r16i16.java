/*
 * Decodes a 32-bit image into mov_r16i16 in order: match 10111, read an R16 through DecoderR16,
 * match 11001, read an R16 again into dst, then read an IMM16 through DecoderIMM16. Each step
 * returns null on failure, and get() lazily creates one shared decoder.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM16;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.mov_r16i16;

public final class DecoderMov_r16i16 extends DecoderItem {
  private static DecoderMov_r16i16 instance = null;

  public static DecoderMov_r16i16 get() {
    if (null == instance)
      instance = new DecoderMov_r16i16();

    return instance;
  }

  private DecoderMov_r16i16() {
    // The mask has ones only in positions 0–4 and 8–12, matching the two five-bit literals checked
    // below. The three-bit gaps after each literal and the final sixteen bits are left free,
    // giving 5+3+5+3+16 = 32.
    super(32, true, "10111000110010000000000000000000", "11111000111110000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    R16 dst = null;
    IMM16 src = null;

    if (!matchNextOpc(image, BitVector.valueOf("10111", 2, 5)))
      return null;

    dst = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == dst) return null;

    if (!matchNextOpc(image, BitVector.valueOf("11001", 2, 5)))
      return null;

    // dst is assigned a second time here, so the register passed to mov_r16i16 is the one read
    // after 11001.
    dst = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == dst) return null;

    src = (IMM16) readNextPrimitive(image, DecoderIMM16.get());
    if (null == src) return null;

    return newResult(new mov_r16i16(dst, src));
  }

}
