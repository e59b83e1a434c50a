/*
 * Decodes a 32-bit alnvps_fmt word: a 010011 prefix, one general register rs read through
 * DecoderR, three FR fields (ft, fs, fd) and a 011110 tail. Every failed match or read returns
 * null, so a partial decode is never returned.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.alnvps_fmt;

public final class DecoderAlnvps_fmt extends DecoderItem {

  private static DecoderAlnvps_fmt instance = null;

  public static DecoderAlnvps_fmt get() {
    if (null == instance) {
      instance = new DecoderAlnvps_fmt();
    }

    return instance;
  }

  private DecoderAlnvps_fmt() {
    // The mask fixes the top six and bottom six bits; the twenty free bits hold rs, ft, fs and fd.
    super(32, true, "01001100000000000000000000011110",
          "11111100000000000000000000111111");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    FR fd = null;
    FR fs = null;
    FR ft = null;
    R rs = null;

    if (!matchNextOpc(image, BitVector.valueOf("010011", 2, 6))) {
      return null;
    }

    // Unlike the fields after it, rs is read with DecoderR rather than DecoderFR, so it yields an
    // R and not an FR.
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }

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

    if (!matchNextOpc(image, BitVector.valueOf("011110", 2, 6))) {
      return null;
    }

    // Fields were read rs, ft, fs, fd, and the constructor takes them in exactly the reverse
    // order.
    return newResult(new alnvps_fmt(fd, fs, ft, rs));
  }
}
