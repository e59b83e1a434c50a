/*
 * Recognizes the 32-bit mtc0 encoding and rebuilds it as an mtc0 operation from a general register
 * and a coprocessor-0 register. It reads the fields in the same order that DecoderMfc0 uses.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.RCOP0;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.mtc0;

public final class DecoderMtc0 extends DecoderItem {
  private static DecoderMtc0 instance = null;

  public static DecoderMtc0 get() {
    if (null == instance) {
      instance = new DecoderMtc0();
    }

    return instance;
  }

  private DecoderMtc0() {
    super(
      32,
      true,
      "01000000100000000000000000000000",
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

    // This prefix differs from the DecoderMfc0 prefix only in its ninth bit, and that bit is what
    // separates the two operations under their shared mask.
    if (!matchNextOpc(image, BitVector.valueOf("01000000100", 2, 11))) {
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

    // The eleven bits after the two registers must all be zero.
    if (!matchNextOpc(image, BitVector.valueOf("00000000000", 2, 11))) {
      return null;
    }

    return newResult(new mtc0(rt, cs));
  }
}
