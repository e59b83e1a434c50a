/*
 * Decodes one 32-bit word into a vnmadd operation on four vector registers, or returns null when
 * the word is not that instruction. Of the constructor's two bit strings, the second marks with
 * ones the bits that decode checks as constants, and the first holds their values. decode tests
 * the whole pattern first, then reads fields from the most significant bit: vs3, 11, vs2, vs1, 0,
 * 00, vd, 1100111.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vnmadd;

public final class DecoderVnmadd extends DecoderItem {
  private static DecoderVnmadd instance = null;

  public static DecoderVnmadd get() {
    if (null == instance) {
      instance = new DecoderVnmadd();
    }
    return instance;
  }

  private DecoderVnmadd() {
    super(32, true, "00000110000000000000000001100111", "00000110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    VR vd = null;
    VR vs1 = null;
    VR vs2 = null;
    VR vs3 = null;
    vs3 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs3) return null;

    // These two bits, 26 and 25, are the only fixed bits that differ from DecoderVnmsub, which
    // expects 10 here under the same mask.
    if (!matchNextOpc(image, BitVector.valueOf("11", 2, 2))) return null;

    vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs2) return null;
    vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs1) return null;

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) return null;

    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) return null;

    return newResult(new vnmadd(vd, vs1, vs2, vs3));
  }
}
