/*
 * Turns one 32-bit layout into a movf_fmt operation made of a format primitive, two FR registers
 * and a 3-bit immediate. decode screens the word with the superclass pattern and mask. It then
 * checks the constant fields and reads the format, cc, fs and fd in word order, returning null on
 * the first mismatch. The layout matches DecoderMovt_fmt except for one 2-bit field.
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
import ru.galrivex.microtesk.model.mips64.op.movf_fmt;

public final class DecoderMovf_fmt extends DecoderItem {

  private static DecoderMovf_fmt instance = null;
  public static DecoderMovf_fmt get() {
    if (null == instance) {
      instance = new DecoderMovf_fmt();
    }
    return instance;
  }

  private DecoderMovf_fmt() {
    // The mask fixes the leading six bits, a 2-bit field after cc, and the last six bits. The
    // pattern puts 010001 at both ends and 00 in the 2-bit field, which DecoderMovt_fmt sets to
    // 01.
    super(32, true, "01000100000000000000000000010001", "11111100000000110000000000111111");
  };

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;

    // The field cursor belongs to this shared instance, so it is reset before any field is read.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    IsaPrimitive op_fmt = null;
    FR fd = null;
    FR fs = null;
    Immediate cc = null;

    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6))) return null;

    op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if (null == op_fmt) return null;

    // cc is read as a 3-bit CARD immediate with no null check, between the format field and the
    // 2-bit constant.
    cc = readNextImmediate(image, Type.CARD(3));

    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) return null;

    fs = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fs) return null;

    fd = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fd) return null;

    // The trailing six bits are checked against 010001, the same value as the leading six bits.
    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6))) return null;
  
    // fd is passed before fs, the reverse of their order in the word.
    return newResult(new movf_fmt(op_fmt, fd, fs, cc));
  }
}
