/*
 * Turns a 32-bit word into a vsqrt operation with one source and one destination VR. Its top
 * twelve bits are all fixed, 1100111 then 00010, so decode matches three constants before reading
 * vs1. It then checks 100, reads vd and checks the opcode, returning null at the first failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vsqrt;

public final class DecoderVsqrt extends DecoderItem {
  private static DecoderVsqrt instance = null;

  public static DecoderVsqrt get() {
    if (null == instance) {
      instance = new DecoderVsqrt();
    }
    return instance;
  }

  /**
   * The mask has twelve leading ones instead of seven, so it also covers the 5-bit field that must
   * hold 00010.
   */
  private DecoderVsqrt() {
    super(
        32,
        true,
        "11001110001000000100000001100111",
        "11111111111100000111000001111111");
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
    if (!matchNextOpc(image, BitVector.valueOf("1100", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00010", 2, 5))) {
      return null;
    }
    // vs1 comes from bits 19 to 15, after the 4 + 3 + 5 = 12 constant bits.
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
    return newResult(new vsqrt(vd, vs1));
  }
}
