/*
 * Recognizes the 32-bit mfc0 encoding and rebuilds it as an mfc0 operation from a general register
 * and a coprocessor-0 register.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.RCOP0;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.mfc0;

public final class DecoderMfc0 extends DecoderItem {
  private static DecoderMfc0 instance = null;

  public static DecoderMfc0 get() {
    if (null == instance) {
      instance = new DecoderMfc0();
    }

    return instance;
  }

  private DecoderMfc0() {
    // The mask has eleven leading ones and eleven trailing ones, which fix the opcode and the
    // tail. The ten zeros between them leave the two five-bit register fields free.
    super(
      32,
      true,
      "01000000000000000000000000000000",
      "11111111111000000000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    REG rt = null;
    RCOP0 cs = null;

    if (!matchNextOpc(image, BitVector.valueOf("01000000000", 2, 11))) {
      return null;
    }

    rt = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rt) {
      return null;
    }

    cs = (RCOP0) readNextPrimitive(image, DecoderRCOP0.get());
    if (null == cs) {
      return null;
    }

    // The tail after both registers must be all zeros, matching the last eleven bits of the
    // pattern.
    if (!matchNextOpc(image, BitVector.valueOf("00000000000", 2, 11))) {
      return null;
    }

    return newResult(new mfc0(rt, cs));
  }
}
