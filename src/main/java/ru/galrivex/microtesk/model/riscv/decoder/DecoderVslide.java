/*
 * Finds the vslide encoding in a 32-bit word and builds a vslide operation from two vector
 * registers and one X register. decode rejects the word unless its fixed bits match. It then reads
 * the fields in order from the top: 1011010, rs2, vs1, 100, vd and the opcode, and returns null at
 * any failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.vslide;

public final class DecoderVslide extends DecoderItem {
  private static DecoderVslide instance = null;

  public static DecoderVslide get() {
    if (null == instance) {
      instance = new DecoderVslide();
    }
    return instance;
  }

  /**
   * The free 5-bit field just below the top seven bits holds rs2.
   */
  private DecoderVslide() {
    super(
        32,
        true,
        "10110100000000000100000001100111",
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
    X rs2 = null;
    if (!matchNextOpc(image, BitVector.valueOf("1011", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }
    // This uses DecoderX, not DecoderVR, so the field yields an X operand; the cast relies on
    // that.
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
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
    return newResult(new vslide(vd, vs1, rs2));
  }
}
