/*
 * Recognizes a 32-bit word as an fdiv_d operation whose destination and two sources are all F
 * registers. After the whole-word check, decode resets its read position and walks the fields from
 * the high end, so rs2 is read before rs1. The first mismatch or unread register yields null.
 * get() returns one instance, created on its first call.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fdiv_d;

public final class DecoderFdiv_d extends DecoderItem {
  private static DecoderFdiv_d instance = null;

  public static DecoderFdiv_d get() {
    if (null == instance) {
      instance = new DecoderFdiv_d();
    }

    return instance;
  }

  private DecoderFdiv_d() {
    // The mask fixes the leading 0001101, the 3-bit field 000 and the trailing 1010011, and leaves
    // the three register fields free.
    super(32, true, "00011010000000000000000001010011", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    F rd = null;
    F rs1 = null;
    F rs2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0001101", 2, 7))) {
      return null;
    }

    rs2 = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rs2) {
      return null;
    }

    rs1 = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rs1) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }

    rd = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    // rs2 was read first because it sits higher in the word, but the constructor takes rd, rs1,
    // rs2.
    return newResult(new fdiv_d(rd, rs1, rs2));
  }
}
