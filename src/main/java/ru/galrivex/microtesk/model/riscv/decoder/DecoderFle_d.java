/*
 * Recognizes a 32-bit word as an fle_d operation that compares two F registers into an X register.
 * decode checks pattern and mask, then reads from the high end: 1010001, rs2, rs1, the 3-bit field
 * 000, rd and 1010011. The first mismatch or unread register yields null. get() returns one shared
 * instance, created on its first call.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fle_d;

public final class DecoderFle_d extends DecoderItem {
  private static DecoderFle_d instance = null;

  public static DecoderFle_d get() {
    if (null == instance) {
      instance = new DecoderFle_d();
    }

    return instance;
  }

  private DecoderFle_d() {
    // The mask fixes the leading 7 bits, the 3-bit field and the trailing 7 bits, and leaves all
    // three register fields free.
    super(32, true, "10100010000000000000000001010011", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    X rd = null;
    F rs1 = null;
    F rs2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1010001", 2, 7))) {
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

    // The value 000 here is what sets fle_d apart from feq_d (010) and flt_d (001), which have the
    // same surrounding fixed bits.
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }

    rd = (X)  readNextPrimitive(image, ru.galrivex.microtesk.model.riscv.decoder.DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fle_d(rd, rs1, rs2));
  }
}
