/*
 * Recognises the 32-bit MOVZ_S encoding and builds a MOVZ_S from F registers fd and fs and a
 * general register rt. After the whole-word check, decode reads an 11-bit prefix, rt, fs, fd and
 * the 6-bit function in that order. It returns null as soon as a fixed part or operand fails.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.MOVZ_S;

public final class DecoderMOVZ_S extends DecoderItem {
  private static DecoderMOVZ_S instance = null;

  public static DecoderMOVZ_S get() {
    if (null == instance) {
      instance = new DecoderMOVZ_S();
    }

    return instance;
  }

  private DecoderMOVZ_S() {
    // The mask fixes 11 leading and 6 trailing bits. The 15 bits between them hold rt and then the
    // two 5-bit F fields.
    super(32, true,
        "01000110000000000000000000010010",
        "11111111111000000000000000111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
       return null;
    }

    resetPosition();
    F fd = null;
    F fs = null;
    R rt = null;

    if (!matchNextOpc(image, BitVector.valueOf("01000110000", 2, 11))) {
       return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
       return null;
    }

    fs = (F) readNextPrimitive(image, DecoderF.get());
    if (null == fs) {
       return null;
    }

    fd = (F) readNextPrimitive(image, DecoderF.get());
    if (null == fd) {
       return null;
    }

    // 010010 is the only field that separates this encoding from MOVN_S, which ends in 010011
    // under the same mask.
    if (!matchNextOpc(image, BitVector.valueOf("010010", 2, 6))) {
       return null;
    }

    return newResult(new MOVZ_S(fd, fs, rt));
  }
}
