/*
 * Decodes a 32-bit image into a MUL operation over three R registers, or returns null on the first
 * mismatch. It checks 6 fixed bits, reads rs, rt and rd through the shared DecoderR, then checks
 * 11 fixed trailing bits.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.MUL;

public final class DecoderMUL extends DecoderItem {
  private static DecoderMUL instance = null;

  /**
   * The instance is created on the first call and then reused; the private constructor leaves this
   * as the only way to get the decoder.
   */
  public static DecoderMUL get() {
    if (null == instance) {
      instance = new DecoderMUL();
    }
    return instance;
  }

  private DecoderMUL() {
    // The mask covers the top 6 and bottom 11 bits, the same fields checked in decode, so the
    // widths add up to 6 + 5 + 5 + 5 + 11 = 32.
    super(32, true, "01110000000000000000000000000010", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    R rd = null;
    R rs = null;
    R rt = null;

    if (!matchNextOpc(image, BitVector.valueOf("011100", 2, 6))) {
      return null;
    }
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }
    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }
    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00000000010", 2, 11))) {
      return null;
    }

    // The fields are read as rs, rt, rd, but the constructor takes rd first.
    return newResult(new MUL(rd, rs, rt));
  }
}
