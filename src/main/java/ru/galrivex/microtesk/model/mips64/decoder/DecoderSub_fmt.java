/*
 * Recognizes sub.fmt images and builds a sub_fmt object from a format field and three FR
 * registers. Decode checks the fixed 010001 top bits, reads the format, ft, fs and fd in bit
 * order, then checks the fixed low 000001. It returns null on any failed step.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.sub_fmt;

public final class DecoderSub_fmt extends DecoderItem {
  private static DecoderSub_fmt instance = null;

  public static DecoderSub_fmt get() {
    if (null == instance)
      instance = new DecoderSub_fmt();

    return instance;
  }

  /**
   * The mask fixes only the top 6 and low 6 bits, leaving 20 bits for the format and three
   * registers. Unlike DecoderSqrt_fmt there is no fixed 00000 field, and the low pattern is 000001
   * instead of 000100.
   */
  private DecoderSub_fmt() {
    // sub.fmt
    super(
        32,
        true,
        "01000100000000000000000000000001",
        "11111100000000000000000000111111"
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
    FR ft = null;
    // ---------------

    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6)))
      return null;

    // The format is read before any register, and a null here rejects the image before the FR
    // reads.
    op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if (null == op_fmt)
      return null;

    ft = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == ft)
      return null;

    fs = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fs)
      return null;

    // fd is read after ft and fs in bit order but is passed to sub_fmt before them.
    fd = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fd)
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("000001", 2, 6)))
      return null;

    return newResult(new sub_fmt(op_fmt, fd, fs, ft));
  }
}
