/*
 * Recognises the 32-bit MOVZ encoding and builds a MOVZ from registers rd, rs and rt. decode
 * checks the word against the opcode and mask. From a reset position it then reads 6 fixed zero
 * bits, rs, rt, rd and the 11-bit function, returning null at the first failure.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.MOVZ;

public final class DecoderMOVZ extends DecoderItem {
  private static DecoderMOVZ instance = null;

  public static DecoderMOVZ get() {
    if (null == instance) {
      instance = new DecoderMOVZ();
    }

    return instance;
  }

  private DecoderMOVZ() {
    // The mask leaves 15 free bits between the 6-bit prefix and the 11-bit suffix, and the three
    // register reads share them.
    super(32, true,
        "00000000000000000000000000001010",
        "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    R rd = null;
    R rs = null;
    R rt = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
      return null;
    }

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }

    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }

    // This suffix differs from MOVN's 00000001011 only in its last bit.
    if (!matchNextOpc(image, BitVector.valueOf("00000001010", 2, 11))) {
      return null;
    }

    return newResult(new MOVZ(rd, rs, rt));
  }
}
