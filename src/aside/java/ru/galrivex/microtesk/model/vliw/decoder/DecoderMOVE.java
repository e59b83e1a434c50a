/*
 * Recognises the 32-bit MOVE encoding and builds a MOVE from registers rd and rs. decode runs the
 * whole-word opcode and mask check first. From a reset position it then reads a 6-bit prefix, rs,
 * a fixed gap, rd and the 11-bit function 00000100001, returning null at any failure.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.MOVE;

public final class DecoderMOVE extends DecoderItem {
  private static DecoderMOVE instance = null;

  public static DecoderMOVE get() {
    if (null == instance) {
      instance = new DecoderMOVE();
    }

    return instance;
  }

  private DecoderMOVE() {
    // The mask reads as 111111 00000 11111 00000 11111111111, which leaves two 5-bit slots free,
    // one for rs and one for rd.
    super(32, true,
        "00000000000000000000000000100001",
        "11111100000111110000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    R rd = null;
    R rs = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
      return null;
    }

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }

    // Consumes the 5 zero bits between rs and rd, so rd is read from its own field.
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }

    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("00000100001", 2, 11))) {
      return null;
    }

    // The operation takes rd first, even though rs is read from the earlier field.
    return newResult(new MOVE(rd, rs));
  }
}
