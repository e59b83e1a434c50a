/*
 * Decodes a 32-bit instruction image into a MOV_R16IMM16 operation. decode first rejects any image
 * that fails the whole pattern-and-mask test. It then reads the image from the start: a fixed
 * 5-bit field, a register, a second fixed field, the register again and a 16-bit immediate. A
 * failed step returns null instead of a result.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.IMM16;
import ru.galrivex.microtesk.model.x86.op.MOV_R16IMM16;

/**
 * The fixed fields 10111 and 11001 take bits 0–4 and 8–12. The mask leaves bits 5–7, bits 13–15
 * and the final 16 bits open, for 32 bits in all.
 */
public final class DecoderMOV_R16IMM16 extends DecoderItem {
  private static DecoderMOV_R16IMM16 instance = null;

  /**
   * Builds the decoder on the first call and returns that same instance on every later call.
   */
  public static DecoderMOV_R16IMM16 get() {
    if (null == instance)
      instance = new DecoderMOV_R16IMM16();
    return instance;
  }

  private DecoderMOV_R16IMM16() {
    super(
        32,
        true,
        "10111000110010000000000000000000",
        "11111000111110000000000000000000"
        );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    // A mismatch here rejects the image before any field is read.
    if (!isOpcMatch(image)) {
      return null;
    }

    // Each read advances a position kept on the decoder, so rewinding it here makes reading start
    // at bit 0 of this image.
    resetPosition();
    GPR16 dst = null;
    IMM16 src = null;

    if (!matchNextOpc(image, BitVector.valueOf("10111", 2, 5))) {
      return null;
    }

    dst = (GPR16) readNextPrimitive(
        image,
        DecoderGPR16.get()
        );

    if (null == dst) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("11001", 2, 5))) {
      return null;
    }

    dst = (GPR16) readNextPrimitive(
        image,
        DecoderGPR16.get()
        );

    if (null == dst) {
      return null;
    }

    // The immediate is read last, from the trailing bits the mask leaves open.
    src = (IMM16) readNextPrimitive(
        image,
        DecoderIMM16.get()
        );

    if (null == src) {
      return null;
    }

    return newResult(new MOV_R16IMM16(dst, src));
  }
}
