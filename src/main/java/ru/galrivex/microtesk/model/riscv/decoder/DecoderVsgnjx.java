/*
 * Decodes a 32-bit instruction word into a vsgnjx operation on three VR registers. The shared
 * instance from get first checks the word against a fixed pattern and mask. It then reads the
 * fields from the most significant bit down, matching each constant and decoding each register,
 * and returns null as soon as any step fails.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vsgnjx;

public final class DecoderVsgnjx extends DecoderItem {
  private static DecoderVsgnjx instance = null;

  public static DecoderVsgnjx get() {
    if (null == instance) {
      instance = new DecoderVsgnjx();
    }
    return instance;
  }

  /**
   * Ones in the mask mark the fixed bits: 1001001 at the top, then two free 5-bit register fields,
   * then 100, another free field, and the opcode 1100111.
   */
  private DecoderVsgnjx() {
    super(
        32,
        true,
        "10010010000000000100000001100111",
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
    if (!matchNextOpc(image, BitVector.valueOf("1001", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }
    // vs2 sits in the higher register field (bits 24 to 20), although the operation takes it as
    // its last argument.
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
    return newResult(new vsgnjx(vd, vs1, vs2));
  }
}
