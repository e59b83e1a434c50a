/*
 * Recognizes a 32-bit instruction image as mov_r16i16 and builds that operation from a 16-bit
 * register and a 16-bit immediate taken from the image. A single instance, created on the first
 * call to get, checks the whole image against a fixed pattern and mask before reading its fields
 * from left to right.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM16;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.mov_r16i16;

public final class DecoderMov_r16i16 extends DecoderItem {

  private static DecoderMov_r16i16 instance = null;

  /**
   * Get the singleton instance.
   * @return the singleton instance.
   */
  public static DecoderMov_r16i16 get() {
    if (null == instance) {
      instance = new DecoderMov_r16i16();
    }
    return instance;
  }

  private DecoderMov_r16i16() {
    // Pattern and mask fix the first five bits at 10111 and bits 9 to 13 at 11001; the three-bit
    // gaps after each fragment and the last sixteen bits are left free for the fields that decode
    // reads.
    super(
      32,
      true,
      "10111000110010000000000000000000",
      "11111000111110000000000000000000"
    );
  }

  /**
   * Decodes the provided instruction image.
   * @param image the instruction image. 
   * @return the decoding result or {@code null} if the image was not decoded.
   */
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    R16 dst = null;
    IMM16 src = null;
    // Each match or read picks up where the previous one stopped, so these steps must follow the
    // pattern's field order; any failed step makes decode return null rather than a partial
    // result.
    if (!matchNextOpc(image, BitVector.valueOf("10111", 2, 5))) {
      return null;
    }              
    dst = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == dst) return null;
    if (!matchNextOpc(image, BitVector.valueOf("11001", 2, 5))) {
      return null;
    }              
    dst = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == dst) return null;
    src = (IMM16) readNextPrimitive(image, DecoderIMM16.get());
    if (null == src) return null;

    return newResult(new mov_r16i16(dst, src));
  }
}
