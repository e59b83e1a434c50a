/*
 * Turns one 32-bit layout into a movz_fmt operation made of a format primitive, two FR registers
 * and an R register. decode screens the word with the superclass pattern and mask. It then reads
 * the format, rt, fs and fd in word order between two constant 6-bit fields, returning null on any
 * mismatch.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.movz_fmt;

public final class DecoderMovz_fmt extends DecoderItem {

  private static DecoderMovz_fmt instance = null;
  public static DecoderMovz_fmt get() {
    if (null == instance) {
      instance = new DecoderMovz_fmt();
    }
    return instance;
  }

  private DecoderMovz_fmt() {
    // Only the leading and trailing six bits are masked, with 010001 at the top and 010010 at the
    // bottom. DecoderMovn_fmt has 010011 in that trailing field.
    super(32, true, "01000100000000000000000000010010", "11111100000000000000000000111111");
  };

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;

    // The shared instance keeps the read position, so it must be reset before the fields are
    // walked.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    IsaPrimitive op_fmt = null;
    FR fd = null;
    FR fs = null;
    R rt = null;

    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6))) return null;

    op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if (null == op_fmt) return null;

    // rt is read with the R decoder, while fs and fd use the FR decoder.
    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) return null;

    fs = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fs) return null;

    fd = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fd) return null;

    if (!matchNextOpc(image, BitVector.valueOf("010010", 2, 6))) return null;
  
    // The constructor takes fd, fs, rt, while the word order is rt, fs, fd.
    return newResult(new movz_fmt(op_fmt, fd, fs, rt));
  }
}
