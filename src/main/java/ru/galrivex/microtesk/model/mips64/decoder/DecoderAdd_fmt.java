/*
 * Decodes a 32-bit add_fmt word. After the opcode/mask test it checks the 010001 prefix and reads
 * the format field through DecoderFMT_FORMAT. It then reads three FR fields and checks the 000000
 * tail. Every failed match or read returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.add_fmt;

public final class DecoderAdd_fmt extends DecoderItem {

  private static DecoderAdd_fmt instance = null;

  public static DecoderAdd_fmt get() {
    if (null == instance) {
      instance = new DecoderAdd_fmt();
    }

    return instance;
  }

  private DecoderAdd_fmt() {
    // Only the six top and six bottom bits are fixed; the twenty bits between hold fmt, ft, fs and
    // fd, and isOpcMatch leaves them unchecked.
    super(32, true, "01000100000000000000000000000000",
          "11111100000000000000000000111111");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Field reads continue from this position, so it must be reset for each image before the first
    // matchNextOpc.
    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    IsaPrimitive op_fmt = null;
    FR fd = null;
    FR fs = null;
    FR ft = null;

    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6))) {
      return null;
    }

    op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if (null == op_fmt) {
      return null;
    }

    // Encoding order is ft, fs, fd; the constructor takes fd first, so reordering these reads
    // would swap operands.
    ft = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == ft) {
      return null;
    }

    fs = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fs) {
      return null;
    }

    fd = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fd) {
      return null;
    }

    // The low six bits are all zero for this operation, so this check passes only when the whole
    // tail is zero.
    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
      return null;
    }

    return newResult(new add_fmt(op_fmt, fd, fs, ft));
  }
}
