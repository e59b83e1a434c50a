/*
 * Decodes a 32-bit image into an ABS_S operation, or returns null on any mismatch. The image is
 * first tested against a fixed pattern and mask. It is then walked in order: a 16-bit constant, fs
 * and fd read through DecoderF, and a trailing 6-bit constant.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.ABS_S;

/**
 * Instruction decoder for 'abs.S' operation.
 *
 */
public final class DecoderABS_S extends DecoderItem {
  private static DecoderABS_S instance = null;

  public static DecoderABS_S get() {
    if (null == instance) {
      instance = new DecoderABS_S();
    }

    return instance;
  }

  private DecoderABS_S() {
    // The mask is 16 ones, 10 zeros and 6 ones. The two runs of ones fix the constants checked in
    // decode, and the 10 zero bits are the span fs and fd are read from.
    super(32, true, "01000110000000000000000000000101", "11111111111111110000000000111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    F fd = null;
    F fs = null;

    if (!matchNextOpc(image, BitVector.valueOf("0100011000000000", 2, 16))) {
      return null;
    }
    fs = (F) readNextPrimitive(image, DecoderF.get());
    if (null == fs) {
      return null;
    }

    fd = (F) readNextPrimitive(image, DecoderF.get());
    if (null == fd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("000101", 2, 6))) {
      return null;
    }

    return newResult(new ABS_S(fd, fs));
  }
}
