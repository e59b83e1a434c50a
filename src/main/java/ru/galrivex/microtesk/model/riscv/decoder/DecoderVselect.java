/*
 * Decodes a 32-bit word into a vselect operation on destination vd and sources vs1 and vs2,
 * returning null on any mismatch. The top seven bits must be 1100010. After them come vs2, vs1,
 * the fixed bits 100, vd and the low seven bits 1100111, read in that order.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vselect;

public final class DecoderVselect extends DecoderItem {
  private static DecoderVselect instance = null;

  public static DecoderVselect get() {
    if (null == instance) {
      instance = new DecoderVselect();
    }
    return instance;
  }

  private DecoderVselect() {
    // The mask fixes bits 31 to 25, 14 to 12 and 6 to 0, leaving the three register fields free to
    // take any value.
    super(32, true, "11000100000000000100000001100111", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    VR vd = null;
    VR vs1 = null;
    VR vs2 = null;
    // 1100 then 010 make 1100010. DecoderVpopc begins with the same four bits but expects 111 in
    // this place.
    if (!matchNextOpc(image, BitVector.valueOf("1100", 2, 4))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) return null;

    vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs2) return null;
    vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs1) return null;

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) return null;

    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) return null;

    return newResult(new vselect(vd, vs1, vs2));
  }
}
