/*
 * Turns one 32-bit instruction layout into a mov_fmt operation that holds a format primitive and
 * two FR registers. decode first screens the whole word against the pattern and mask given to the
 * superclass. It then walks the fields from left to right, checking each constant field and
 * reading each operand through the shared DecoderFMT_FORMAT and DecoderFR decoders. Any mismatch
 * or failed read returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.mov_fmt;

public final class DecoderMov_fmt extends DecoderItem {

  private static DecoderMov_fmt instance = null;
  public static DecoderMov_fmt get() {
    if (null == instance) {
      instance = new DecoderMov_fmt();
    }
    return instance;
  }

  private DecoderMov_fmt() {
    // Every set bit of the pattern lies under a set bit of the mask. The mask covers the leading
    // six bits, the five bits after the format field, and the last six bits, which are the three
    // constant fields checked in decode.
    super(32, true, "01000100000000000000000000000110", "11111100000111110000000000111111");
  };

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;

    // The matchNextOpc and readNext calls advance a position stored in this shared instance, so
    // the position must restart here before every decode.
    resetPosition();
    // vars__ is created on each decode but is not read in this method.
    final TempVars vars__ = TempVars.newFactory().create();
    IsaPrimitive op_fmt = null;
    FR fd = null;
    FR fs = null;

    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6))) return null;

    op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if (null == op_fmt) return null;

    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) return null;

    fs = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fs) return null;

    fd = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fd) return null;

    if (!matchNextOpc(image, BitVector.valueOf("000110", 2, 6))) return null;
  
    // Operands are passed with fd before fs, the reverse of their order in the word.
    return newResult(new mov_fmt(op_fmt, fd, fs));
  }
}
