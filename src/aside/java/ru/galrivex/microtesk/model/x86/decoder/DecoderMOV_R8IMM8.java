/*
 * Decodes a 24-bit instruction image into a MOV_R8IMM8 operation by the same steps as the 16-bit
 * form. It checks the whole pattern against the mask, then reads in order a fixed 5-bit field, an
 * 8-bit register, a second fixed field, the register again and an 8-bit immediate. A null from any
 * step means the image is not this instruction.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.op.MOV_R8IMM8;

/**
 * Fixed bits 0–4 and 8–12 hold 10110 and 11001. Bits 5–7, bits 13–15 and the last 8 bits are open,
 * for 24 bits in all.
 */
public final class DecoderMOV_R8IMM8 extends DecoderItem {
  private static DecoderMOV_R8IMM8 instance = null;

  /**
   * Creates one decoder on the first call and returns it on every later call.
   */
  public static DecoderMOV_R8IMM8 get() {
    if (null == instance)
      instance = new DecoderMOV_R8IMM8();
    return instance;
  }

  private DecoderMOV_R8IMM8() {
    super(
        24,
        true,
        "101100001100100000000000",
        "111110001111100000000000"
        );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    // For example, an image beginning 10110011 11001010 passes, since only the first five bits of
    // each of those bytes are compared.
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    R8 dst = null;
    IMM8 src = null;

    // Only this leading 10110 separates the form from MOV_R16IMM16, which starts with 10111.
    if (!matchNextOpc(image, BitVector.valueOf("10110", 2, 5))) {
      return null;
    }

    dst = (R8) readNextPrimitive(
        image,
        DecoderR8.get()
        );

    if (null == dst) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("11001", 2, 5))) {
      return null;
    }

    dst = (R8) readNextPrimitive(
        image,
        DecoderR8.get()
        );

    if (null == dst) {
      return null;
    }

    src = (IMM8) readNextPrimitive(
        image,
        DecoderIMM8.get()
        );

    if (null == src) {
      return null;
    }

    return newResult(new MOV_R8IMM8(dst, src));
  }
}
