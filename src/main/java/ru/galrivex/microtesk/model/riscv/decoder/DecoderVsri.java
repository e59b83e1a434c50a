/*
 * Decodes a 32-bit word into a vsri operation built from a destination VR, a source VR and an
 * 8-bit immediate. decode checks the fixed bits, then reads from the top: the 0101 prefix, the
 * 8-bit immediate, vs1, the 100 constant, vd and the 1100111 opcode. It returns null on the first
 * mismatch or unreadable register.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vsri;

public final class DecoderVsri extends DecoderItem {
  private static DecoderVsri instance = null;

  public static DecoderVsri get() {
    if (null == instance) {
      instance = new DecoderVsri();
    }
    return instance;
  }

  /**
   * Only the four leading bits, 0101, are fixed, so bits 27 to 20 stay free for the immediate.
   */
  private DecoderVsri() {
    super(
        32,
        true,
        "01010000000000000100000001100111",
        "11110000000000000111000001111111");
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
    Immediate imm = null;
    if (!matchNextOpc(image, BitVector.valueOf("0101", 2, 4))) {
      return null;
    }
    // Eight bits are read here because the mask leaves exactly eight free between the prefix and
    // vs1; no constant check follows this read.
    imm = readNextImmediate(image, Type.CARD(8));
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
    return newResult(new vsri(vd, vs1, imm));
  }
}
