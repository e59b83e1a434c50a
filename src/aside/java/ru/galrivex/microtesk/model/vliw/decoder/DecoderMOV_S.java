/*
 * Recognises the 32-bit MOV_S encoding and builds a MOV_S from F registers fd and fs. After the
 * whole-word check, decode matches a 16-bit prefix, reads fs and fd, and then matches the function
 * 000110, returning null on any failure.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.MOV_S;

public final class DecoderMOV_S extends DecoderItem {
  private static DecoderMOV_S instance = null;

  public static DecoderMOV_S get() {
    if (null == instance) {
      instance = new DecoderMOV_S();
    }

    return instance;
  }

  private DecoderMOV_S() {
    // The mask fixes the first 16 bits, leaving exactly 10 bits for the two 5-bit F fields.
    super(32, true,
        "01000110000000000000000000000110",
        "11111111111111110000000000111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
       return null;
    }

    resetPosition();
    F fd = null;
    F fs = null;

    // The 5 zero bits at the end of this prefix sit where MOVN_S and MOVZ_S read rt, so a non-zero
    // value there fails to match.
    if (!matchNextOpc(image, BitVector.valueOf("0100011000000000", 2, 16))) {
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

    if (!matchNextOpc(image, BitVector.valueOf("000110", 2, 6))) {
       return null;
    }

    return newResult(new MOV_S(fd, fs));
  }
}
