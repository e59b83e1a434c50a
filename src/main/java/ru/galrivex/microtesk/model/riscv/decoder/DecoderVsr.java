/*
 * Finds vsr in a 32-bit word and produces a vsr operation over vd, vs1 and vs2. get creates the
 * decoder once and reuses it. decode rejects any word whose fixed bits differ. It then consumes
 * 1101, 000, two register fields, 1, 00, a third register and 1100111 in that order, and stops
 * with null when any piece fails.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vsr;

public final class DecoderVsr extends DecoderItem {
  private static DecoderVsr instance = null;

  public static DecoderVsr get() {
    if (null == instance) {
      instance = new DecoderVsr();
    }
    return instance;
  }

  /**
   * With 100 in bits 14 to 12 and opcode 1100111 fixed, the top seven bits 1101000 pick out this
   * operation.
   */
  private DecoderVsr() {
    super(
        32,
        true,
        "11010000000000000100000001100111",
        "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    VR vd = null;
    VR vs1 = null;
    VR vs2 = null;
    if (!matchNextOpc(image, BitVector.valueOf("1101", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    // The first register read is vs2, from bits 24 to 20; vs1 follows in bits 19 to 15.
    vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs2) {
      return null;
    }
    vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs1) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }
    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) {
      return null;
    }
    return newResult(new vsr(vd, vs1, vs2));
  }
}
