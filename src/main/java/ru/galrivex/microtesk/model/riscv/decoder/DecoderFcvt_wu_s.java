/*
 * Recognizes a 32-bit word as an fcvt_wu_s operation with an X destination, an F source and a
 * 3-bit immediate. decode checks the whole word against the constructor's pattern and mask, then
 * reads the fields left to right and returns null at the first mismatch. get() creates one
 * instance on its first call and returns that instance afterwards; DecoderFcvt_wu_s2 reuses it.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_wu_s;

public final class DecoderFcvt_wu_s extends DecoderItem {
  private static DecoderFcvt_wu_s instance = null;

  public static DecoderFcvt_wu_s get() {
    if (null == instance) {
      instance = new DecoderFcvt_wu_s();
    }

    return instance;
  }

  private DecoderFcvt_wu_s() {
    // Only 1100000, 00001 and 1010011 are masked. The leading group differs from fcvt_wu_d's
    // 1100001 in its last bit only, and that bit alone separates the two.
    super(32, true, "11000000000100000000000001010011", "11111111111100000000000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The reads below take no offset, so they rely on this reset to start at the word's first
    // field on each call to the shared instance.
    resetPosition();

    X rd = null;
    F rs1 = null;
    Immediate op_round_mod = null;

    if (!matchNextOpc(image, BitVector.valueOf("1100000", 2, 7))) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("00001", 2, 5))) {
      return null;
    }

    rs1 = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rs1) {
      return null;
    }

    op_round_mod = readNextImmediate(image, Type.CARD(3));

    rd = (X)  readNextPrimitive(image, ru.galrivex.microtesk.model.riscv.decoder.DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fcvt_wu_s(rd, rs1, op_round_mod));
  }
}
