/*
 * Lazily creates one shared decoder that turns a 16-bit image into a jmp_r16 operation. decode
 * checks the masked opcode, rewinds its read position, consumes the 13 fixed bits, then reads the
 * register field through DecoderR16, returning null at any failed step.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.jmp_r16;

/**
 * The 16-bit form has 13 fixed bits, 1111111111000, then a 3-bit R16 register, and the mask zeros
 * cover exactly that field.
 */
public final class DecoderJmp_r16 extends DecoderItem {
  private static DecoderJmp_r16 instance = null;

  public static DecoderJmp_r16 get() {
    if (null == instance) {
      instance = new DecoderJmp_r16();
    }
    return instance;
  }

  private DecoderJmp_r16() {
    super(
      16,
      true,
      "1111111111100000",
      "1111111111111000"
    );
  }

@Override
public DecoderResult decode(BitVector image) {
  if (!isOpcMatch(image)) {
    return null;
  }

  // The singleton's read position carries over between calls, so it must restart before matching.
  resetPosition();

  R16 rel = null;

  if (!matchNextOpc(image, BitVector.valueOf("1111111111100", 2, 13))) {
      return null;
  }
  // A null result means the register field did not decode, and the whole image is rejected.
  rel = (R16) readNextPrimitive(image, DecoderR16.get());
  if (null == rel) {
    return null;
  }

  return newResult(new jmp_r16(rel));
}

}

/* EOF */
