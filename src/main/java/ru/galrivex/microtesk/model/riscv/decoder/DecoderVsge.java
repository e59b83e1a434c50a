/*
 * Decodes a 32-bit word into a vsge operation on vector registers vd, vs1 and vs2. The constant
 * parts of the word are bits 31 to 25 equal to 1001111, bits 14 to 12 equal to 100, and bits 6 to
 * 0 equal to 1100111. The three register fields fill the gaps.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vsge;

public final class DecoderVsge extends DecoderItem {
  private static DecoderVsge instance = null;

  public static DecoderVsge get() {
    if (null == instance) {
      instance = new DecoderVsge();
    }
    return instance;
  }

  private DecoderVsge() {
    super(32, true, "10011110000000000100000001100111", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    // A word that fails the mask test returns null before any register field is read.
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    VR vd = null;
    VR vs1 = null;
    VR vs2 = null;
    if (!matchNextOpc(image, BitVector.valueOf("1001", 2, 4))) return null;
    // 111 completes the prefix as 1001111. A word with 100 here fits the DecoderVseq pattern
    // instead, and this decode returns null.
    if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3))) return null;

    vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs2) return null;
    vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs1) return null;

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) return null;

    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) return null;

    return newResult(new vsge(vd, vs1, vs2));
  }
}
