/*
 * Recognises the 32-bit fsub_d encoding and builds an fsub_d from three F registers. After the
 * pattern and mask check, decode reads the fields left to right, so rs2 is read before rs1. It
 * returns null as soon as a fixed field or a register read fails.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fsub_d;

public final class DecoderFsub_d extends DecoderItem {
  private static DecoderFsub_d instance = null;

  public static DecoderFsub_d get() {
    if (null == instance) {
      instance = new DecoderFsub_d();
    }
    return instance;
  }

  private DecoderFsub_d() {
    // The mask 1111111 00000 00000 111 00000 1111111 leaves all three register slots free and
    // fixes everything else.
    super(32, true, "00001010000000000000000001010011", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    F rd = null;
    F rs1= null;
    F rs2= null;

    if (!matchNextOpc(image, BitVector.valueOf("0000101", 2, 7))) {
      return null;
    }

    rs2 = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rs2) { return null; }

    rs1 = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rs1) { return null; }

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }

    rd = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rd) { return null; }

    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    // The constructor takes rd, rs1, rs2, which is not the order in which they were read.
    return newResult(new fsub_d(rd, rs1, rs2));
  }
}
