/*
 * Decodes one 32-bit word into a vnmsub operation on four vector registers, or returns null when
 * any fixed field or register read fails. The layout matches DecoderVnmadd field for field. Only
 * bits 26 and 25 differ, 10 here against 11 there, so the two decoders never accept the same word.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vnmsub;

public final class DecoderVnmsub extends DecoderItem {
  private static DecoderVnmsub instance = null;

  public static DecoderVnmsub get() {
    if (null == instance) {
      instance = new DecoderVnmsub();
    }
    return instance;
  }

  private DecoderVnmsub() {
    super(32, true, "00000100000000000000000001100111", "00000110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) return null;
    // Restarts the field position so the reads below begin at the most significant bit, matching
    // the left-to-right order of the constructor's strings.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    VR vd = null;
    VR vs1 = null;
    VR vs2 = null;
    VR vs3 = null;
    vs3 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs3) return null;

    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) return null;

    vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs2) return null;
    vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs1) return null;

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) return null;

    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) return null;

    // Operands are passed as vd, vs1, vs2, vs3, the reverse of the order in which they sit in the
    // word.
    return newResult(new vnmsub(vd, vs1, vs2, vs3));
  }
}
