/*
 * Recognizes sqrt.fmt images and builds a sqrt_fmt object from a format field and two FR
 * registers. Decode walks the fields in bit order and returns null at the first mismatch. The
 * order is a fixed 010001, the format read through DecoderFMT_FORMAT, a fixed 00000, then fs and
 * fd, and a fixed 000100 at the end.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.sqrt_fmt;

public final class DecoderSqrt_fmt extends DecoderItem {
  private static DecoderSqrt_fmt instance = null;

  public static DecoderSqrt_fmt get() {
    if (null == instance)
      instance = new DecoderSqrt_fmt();

    return instance;
  }

  /**
   * The mask fixes the top 6 bits, then five bits after the 5-bit format field, then the low 6
   * bits. That leaves 10 zero bits for fs and fd.
   */
  private DecoderSqrt_fmt() {
    // sqrt.fmt
    super(
        32,
        true,
        "01000100000000000000000000000100",
        "11111100000111110000000000111111"
    );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    // -- VARIABLES --
    IsaPrimitive op_fmt = null;
    FR fd = null;
    FR fs = null;
    // ---------------

    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6)))
      return null;

    // op_fmt stays an IsaPrimitive rather than being cast, and a null from this read rejects the
    // whole image.
    op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if (null == op_fmt)
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
      return null;

    fs = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fs)
      return null;

    fd = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fd)
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("000100", 2, 6)))
      return null;

    return newResult(new sqrt_fmt(op_fmt, fd, fs));
  }
}
