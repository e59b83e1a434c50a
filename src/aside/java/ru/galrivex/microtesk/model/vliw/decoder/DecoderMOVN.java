/*
 * Recognises the 32-bit MOVN encoding and builds a MOVN from registers rd, rs and rt. decode
 * checks the word against the opcode and mask. From a reset position it then reads 6 fixed zero
 * bits, rs, rt, rd and the 11-bit function, returning null at the first failure.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.MOVN;

public final class DecoderMOVN extends DecoderItem {
  private static DecoderMOVN instance = null;

  public static DecoderMOVN get() {
    if (null == instance) {
      instance = new DecoderMOVN();
    }

    return instance;
  }

  private DecoderMOVN() {
    // The mask leaves 15 free bits between the 6-bit prefix and the 11-bit suffix, and the three
    // register reads share them.
    super(32, true,
        "00000000000000000000000000001011",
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

    // This suffix differs from MOVZ's 00000001010 only in its last bit.
    if (!matchNextOpc(image, BitVector.valueOf("00000001011", 2, 11))) {
      return null;
    }

    return newResult(new MOVN(rd, rs, rt));
  }
}
