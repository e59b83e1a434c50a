/*
 * Decodes a 32-bit word into a vrem operation with destination vd and sources vs1 and vs2, or null
 * when the word does not fit. It shares the layout of the other register-register decoders here
 * and is told apart only by its top seven bits, 1000101.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vrem;

public final class DecoderVrem extends DecoderItem {
  private static DecoderVrem instance = null;

  public static DecoderVrem get() {
    if (null == instance) {
      instance = new DecoderVrem();
    }
    return instance;
  }

  private DecoderVrem() {
    super(32, true, "10001010000000000100000001100111", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    VR vd = null;
    VR vs1 = null;
    VR vs2 = null;
    // Split as 4 plus 3 bits, 1000 and then 101 give bits 31 to 25 of 1000101, the same seven bits
    // the first constructor string begins with.
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3))) return null;

    vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs2) return null;
    vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs1) return null;

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) return null;

    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) return null;

    // vs1 comes before vs2 in the constructor even though vs2 sits higher in the word.
    return newResult(new vrem(vd, vs1, vs2));
  }
}
