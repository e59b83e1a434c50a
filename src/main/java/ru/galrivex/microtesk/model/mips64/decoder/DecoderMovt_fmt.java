/*
 * Turns one 32-bit layout into a movt_fmt operation made of a format primitive, two FR registers
 * and a 3-bit immediate. decode screens the word with the superclass pattern and mask, then walks
 * the fields in word order, returning null on the first mismatch. The layout is the
 * DecoderMovf_fmt layout with the 2-bit field set to 01.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.movt_fmt;

public final class DecoderMovt_fmt extends DecoderItem {

  private static DecoderMovt_fmt instance = null;
  public static DecoderMovt_fmt get() {
    if (null == instance) {
      instance = new DecoderMovt_fmt();
    }
    return instance;
  }

  private DecoderMovt_fmt() {
    // The mask is the same as in DecoderMovf_fmt: the leading six bits, a 2-bit field after cc,
    // and the last six bits. The pattern differs only in that 2-bit field, which is 01 here.
    super(32, true, "01000100000000010000000000010001", "11111100000000110000000000111111");
  };

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;

    // The read position is held by this shared instance, so it is reset before each decode walks
    // the fields.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    IsaPrimitive op_fmt = null;
    FR fd = null;
    FR fs = null;
    Immediate cc = null;

    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6))) return null;

    op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if (null == op_fmt) return null;

    // cc is read as a 3-bit CARD immediate with no null check.
    cc = readNextImmediate(image, Type.CARD(3));

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) return null;

    fs = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fs) return null;

    fd = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fd) return null;

    // The trailing six bits are checked against 010001, the same value as the leading six bits.
    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6))) return null;
  
    // fd is passed before fs, the reverse of their order in the word.
    return newResult(new movt_fmt(op_fmt, fd, fs, cc));
  }
}
