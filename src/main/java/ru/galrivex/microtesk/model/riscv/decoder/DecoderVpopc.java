/*
 * Decodes a 32-bit word into a vpopc operation with destination vd and one source vs1. Its fixed
 * bits cover the top twelve: 1100111, then 00001 in the place where the two-source decoders read
 * vs2. After them come vs1, fixed 100, vd and 1100111.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vpopc;

public final class DecoderVpopc extends DecoderItem {
  private static DecoderVpopc instance = null;

  public static DecoderVpopc get() {
    if (null == instance) {
      instance = new DecoderVpopc();
    }
    return instance;
  }

  private DecoderVpopc() {
    super(32, true, "11001110000100000100000001100111", "11111111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    VR vd = null;
    VR vs1 = null;
    // The three checks cover 4, 3 and 5 bits, so bits 31 to 20 must read 1100111 00001, matching
    // the twelve ones at the start of the mask. A word with any other value there returns null.
    if (!matchNextOpc(image, BitVector.valueOf("1100", 2, 4))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("00001", 2, 5))) return null;

    vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs1) return null;

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) return null;

    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) return null;

    return newResult(new vpopc(vd, vs1));
  }
}
