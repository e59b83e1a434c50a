/*
 * Decodes a 32-bit word into an abs_fmt operation. A quick opcode/mask test runs first. Fields are
 * then read in order from a reset position: fixed fields are checked with matchNextOpc, and the
 * fmt and register fields are handed to their own singleton decoders. Any mismatch or failed
 * sub-read returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.abs_fmt;

public final class DecoderAbs_fmt extends DecoderItem {

  private static DecoderAbs_fmt instance = null;

  public static DecoderAbs_fmt get() {
    if (null == instance) {
      instance = new DecoderAbs_fmt();
    }

    return instance;
  }

  private DecoderAbs_fmt() {
    // The mask's ones cover the top six bits, bits 20 to 16 and the low six bits. The opcode bits
    // under them are 010001, 00000 and 000101, the same values matchNextOpc checks below. The
    // zeros leave fmt, fs and fd free.
    super(32, true, "01000100000000000000000000000101",
          "11111100000111110000000000111111");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The field reads that follow continue from this position, so it is reset for each image
    // before the first matchNextOpc.
    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    IsaPrimitive op_fmt = null;
    FR fd = null;
    FR fs = null;

    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6))) {
      return null;
    }

    op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if (null == op_fmt) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }

    fs = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fs) {
      return null;
    }

    // fs is read before fd because fs comes first in the word, even though the constructor takes
    // fd first.
    fd = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("000101", 2, 6))) {
      return null;
    }

    return newResult(new abs_fmt(op_fmt, fd, fs));
  }
}
