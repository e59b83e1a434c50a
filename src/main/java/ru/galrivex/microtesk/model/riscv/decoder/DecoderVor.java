/*
 * Decodes a 32-bit word into a vor operation with destination vd and sources vs1 and vs2,
 * returning null on any mismatch. The fields run from bit 31 down: seven fixed bits 1110000, vs2,
 * vs1, fixed 100 in bits 14 to 12, vd, and the low seven bits 1100111.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vor;

public final class DecoderVor extends DecoderItem {
  private static DecoderVor instance = null;

  public static DecoderVor get() {
    if (null == instance) {
      instance = new DecoderVor();
    }
    return instance;
  }

  private DecoderVor() {
    super(32, true, "11100000000000000100000001100111", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    VR vd = null;
    VR vs1 = null;
    VR vs2 = null;
    // The prefix is checked as 4 bits and then 3, which together make the seven bits 1110000 that
    // the constructor's first string starts with.
    if (!matchNextOpc(image, BitVector.valueOf("1110", 2, 4))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) return null;

    vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs2) return null;
    vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs1) return null;

    // Bit 14 set here separates this layout from the vnmadd and vnmsub one, which has 0 in that
    // position.
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) return null;

    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) return null;

    return newResult(new vor(vd, vs1, vs2));
  }
}
