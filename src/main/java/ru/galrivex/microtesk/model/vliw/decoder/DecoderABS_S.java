/*
 * Recognises the 32-bit ABS_S encoding and builds an ABS_S operation from its two F registers.
 * decode returns null as soon as a fixed field or register field fails, and get() hands out one
 * shared instance.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.ABS_S;

public final class DecoderABS_S extends DecoderItem {
  private static DecoderABS_S instance = null;

  public static DecoderABS_S get() {
    if (null == instance) {
      instance = new DecoderABS_S();
    }
    return instance;
  }

  private DecoderABS_S() {
    // Mask ones fix the top 16 bits (0100011000000000) and the low 6 bits (000101); the 10 open
    // bits between them hold fs, then fd.
    super(32, true, "01000110000000000000000000000101", "11111111111111110000000000111111");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    // ABS_S F[fd]->F[fs]
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();

    F fd = null;
    F fs = null;

    if (!matchNextOpc(image, BitVector.valueOf("0100011000000000", 2, 16))) {
      return null;
    }

    // Fields are consumed in sequence after resetPosition, so the reads must follow bit order: fs
    // comes before fd here, although ABS_S takes fd first.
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
