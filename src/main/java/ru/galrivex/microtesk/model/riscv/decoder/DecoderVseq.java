/*
 * Decodes a 32-bit word into a vseq operation with destination vd and sources vs1 and vs2. The top
 * seven bits must read 1001100, and the rest follows the common pattern of vs2, vs1, fixed 100, vd
 * and 1100111. Any failed step makes decode return null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vseq;

public final class DecoderVseq extends DecoderItem {
  private static DecoderVseq instance = null;

  public static DecoderVseq get() {
    if (null == instance) {
      instance = new DecoderVseq();
    }
    return instance;
  }

  private DecoderVseq() {
    super(32, true, "10011000000000000100000001100111", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    VR vd = null;
    VR vs1 = null;
    VR vs2 = null;
    // The first four bits, 1001, are shared with DecoderVsge, DecoderVsgnj and DecoderVsgnjn. Only
    // the next three, 100 here, tell these decoders apart.
    if (!matchNextOpc(image, BitVector.valueOf("1001", 2, 4))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3))) return null;

    vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs2) return null;
    vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs1) return null;

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) return null;

    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vd) return null;
    // vd is read just before this check, so its five bits sit directly above the low seven bits
    // 1100111.
    if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) return null;

    return newResult(new vseq(vd, vs1, vs2));
  }
}
