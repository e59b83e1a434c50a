/*
 * Decodes a 32-bit instruction image into a mov_r16i16 operation. The constructor gives a bit
 * pattern and a mask, and decode first screens the image with them. It then moves through the
 * image with matchNextOpc and readNextPrimitive, matching two opcode fragments and reading the
 * register fields and a 16-bit immediate. Any failed step returns null, which means the image does
 * not match.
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
   * Builds the single decoder on the first call and returns that same object on later calls, so
   * its read position is shared by every caller.
   */
  public static DecoderMov_r16i16 get() {
    if (null == instance) {
      instance = new DecoderMov_r16i16();
    }
    return instance;
  }

  private DecoderMov_r16i16() {
    // The mask has ones at bits 0-4 and 8-12, which pin "10111" and "11001" in the pattern. Bits
    // 5-7 and the last 19 bits stay free for the operand fields.
    super(32, true,
      "10111000110010000000000000000000",
      "11111000111110000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    // Cuts img down to bits 0 through getMaxImageSize()-1, so longer input never reaches the field
    // readers.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // Rewinds the read position kept on this shared instance, so the opcode match below starts at
    // bit 0.
    resetPosition();

    R16 dst = null;
    IMM16 src = null;

    // The same five bits that the first run of ones in the constructor mask covers.
    if (!matchNextOpc(image, BitVector.valueOf("10111", 2, 5))) {
      return null;
    }
    dst = readNextPrimitive(image, DecoderR16.get());
    if (null == dst) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("11001", 2, 5))) {
      return null;
    }
    dst = readNextPrimitive(image, DecoderR16.get());
    if (null == dst) {
      return null;
    }
    src = readNextPrimitive(image, DecoderIMM16.get());
    if (null == src) {
      return null;
    }

    return newResult(new mov_r16i16(dst, src));
  }
}
