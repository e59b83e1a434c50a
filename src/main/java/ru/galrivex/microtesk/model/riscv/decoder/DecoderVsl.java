/*
 * Turns a 32-bit word into a vsl operation over vd, vs1 and vs2, or returns null when the word is
 * not that instruction. get builds one instance on first call and reuses it. decode checks the
 * whole fixed pattern first, then checks each constant piece again in order while reading the
 * three register fields between them.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vsl;

public final class DecoderVsl extends DecoderItem {
  private static DecoderVsl instance = null;

  public static DecoderVsl get() {
    if (null == instance) {
      instance = new DecoderVsl();
    }
    return instance;
  }

  /**
   * The top seven bits must be 1001000, bits 14 to 12 must be 100 and the low seven bits 1100111;
   * the three 5-bit gaps hold vs2, vs1 and vd, from the top down.
   */
  private DecoderVsl() {
    super(
        32,
        true,
        "10010000000000000100000001100111",
        "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    // The matchNext and readNext calls below consume the fields one after another from this
    // starting point.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    VR vd = null;
    VR vs1 = null;
    VR vs2 = null;
    if (!matchNextOpc(image, BitVector.valueOf("1001", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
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
    return newResult(new vsl(vd, vs1, vs2));
  }
}
