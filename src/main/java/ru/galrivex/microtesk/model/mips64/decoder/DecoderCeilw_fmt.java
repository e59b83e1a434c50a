/*
 * Decodes a 32-bit floating-point word into a ceilw_fmt operation with a format primitive and two
 * FR registers. The singleton's decode rejects words that fail the fixed-bit check, rewinds its
 * read position, then walks the word from bit 31 down: opcode, fmt, a zero field, fs, fd and the
 * function code. Each step either advances or returns null, so the operation is built only when
 * all six succeed.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderCeilw_fmt extends DecoderItem {
  private static DecoderCeilw_fmt instance = null;

  public static DecoderCeilw_fmt get() {
    if (null == instance) {
      instance = new DecoderCeilw_fmt();
    }
    return instance;
  }

  /**
   * Same layout as DecoderCeill_fmt; only the function field in bits 5..0 differs, 001110 here
   * against 001010.
   */
  private DecoderCeilw_fmt() {
    super(32,
          true,
          "01000100000000000000000000001110",
          "11111100000111110000000000111111");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ =
      TempVars.newFactory().create();

    ru.galrivex.microtesk.model.IsaPrimitive op_fmt = null;
    ru.galrivex.microtesk.model.mips64.mode.FR fd = null;
    ru.galrivex.microtesk.model.mips64.mode.FR fs = null;
    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6))) {
      return null;
    }
    // fmt takes bits 25..21 and is decoded by DecoderFMT_FORMAT; a null means that value is not a
    // format it accepts.
    op_fmt = (ru.galrivex.microtesk.model.IsaPrimitive)readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if (null == op_fmt) {
      return null;
    }
    // Bits 20..16 must be zero; any other value rejects the word.
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }
    fs = (ru.galrivex.microtesk.model.mips64.mode.FR)readNextPrimitive(image, DecoderFR.get());
    if (null == fs) {
      return null;
    }
    // fs at bits 15..11 is read before fd at 10..6, yet the constructor takes fd first.
    fd = (ru.galrivex.microtesk.model.mips64.mode.FR)readNextPrimitive(image, DecoderFR.get());
    if (null == fd) {
      return null;
    }
    // The function code is matched last, after both registers, because it holds the lowest six
    // bits.
    if (!matchNextOpc(image, BitVector.valueOf("001110", 2, 6))) {
      return null;
    }
    return newResult(new
      ru.galrivex.microtesk.model.mips64.op.ceilw_fmt(op_fmt, fd, fs));
  }
}
