/*
 * Matches a 32-bit word against the vslt encoding and, on success, wraps a vslt operation over vd,
 * vs1 and vs2 in a DecoderResult. The instance from get first applies the whole pattern and mask.
 * It then steps through the fields from the top down, so any mismatch or unreadable register ends
 * decoding with null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vslt;

public final class DecoderVslt extends DecoderItem {
  private static DecoderVslt instance = null;

  public static DecoderVslt get() {
    if (null == instance) {
      instance = new DecoderVslt();
    }
    return instance;
  }

  /**
   * The fixed bits are 1001110 at the top, 100 in bits 14 to 12 and 1100111 at the bottom; all
   * other bits are register fields.
   */
  private DecoderVslt() {
    super(
        32,
        true,
        "10011100000000000100000001100111",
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
    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3))) {
      return null;
    }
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
    // The arguments go in as vd, vs1, vs2, not in the vs2-first order in which they were read.
    return newResult(new vslt(vd, vs1, vs2));
  }
}
