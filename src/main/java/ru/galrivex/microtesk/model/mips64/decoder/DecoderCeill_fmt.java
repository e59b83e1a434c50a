/*
 * Decodes a 32-bit word into a ceill_fmt operation with a format primitive and two FR registers,
 * fd and fs. Fixed fields are interleaved with operand reads: prefix, format, five zero bits, fs,
 * fd, then a 6-bit suffix. A mismatch at any of these steps returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderCeill_fmt extends DecoderItem {
  private static DecoderCeill_fmt instance = null;

  public static DecoderCeill_fmt get() {
    if (null == instance) {
      instance = new DecoderCeill_fmt();
    }
    return instance;
  }

  private DecoderCeill_fmt() {
    // Mask 111111 00000 11111 00000 00000 111111 fixes the prefix, the zero field and the suffix,
    // and leaves 5 bits each for fmt, fs and fd.
    super(32,
          true,
          "01000100000000000000000000001010",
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
    op_fmt = (ru.galrivex.microtesk.model.IsaPrimitive)readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if (null == op_fmt) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }
    // fs comes before fd in the word, although the constructor takes fd first.
    fs = (ru.galrivex.microtesk.model.mips64.mode.FR)readNextPrimitive(image, DecoderFR.get());
    if (null == fs) {
      return null;
    }
    fd = (ru.galrivex.microtesk.model.mips64.mode.FR)readNextPrimitive(image, DecoderFR.get());
    if (null == fd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("001010", 2, 6))) {
      return null;
    }
    return newResult(new
      ru.galrivex.microtesk.model.mips64.op.ceill_fmt(op_fmt, fd, fs));
  }
}
