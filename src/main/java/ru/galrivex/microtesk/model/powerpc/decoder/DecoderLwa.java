/*
 * Turns a 32-bit image into an lwa operation. It first checks the fixed bits, then reads the
 * fields from left to right with DecoderItem's position cursor. Any field that fails to match or
 * read makes the result null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.lwa;

public final class DecoderLwa extends DecoderItem {
  private static DecoderLwa instance = null;

  public static DecoderLwa get() {
    if (null != instance) return instance;
    instance = new DecoderLwa();
    return instance;
  }

  /**
   * The mask fixes the top two bits and the low six bits, and the pattern requires 01 and 010111
   * there.
   */
  private DecoderLwa() {
    super(32, true,
        "01000000000000000000000000010111",
        "11000000000000000000000000111111");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;
    // The single shared instance keeps its cursor between calls, so each decode starts again from
    // the first bit.
    resetPosition();

    R rd = null;
    Immediate DS = null;
    R ra = null;

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) return null;
    DS = readNextImmediate(image, Type.CARD(14));
    // In the image, ra comes before rd, but the lwa constructor takes rd, DS, ra.
    ra = (R) readNextPrimitive(image, DecoderR.get());
    if (null == ra) return null;
    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("010111", 2, 6))) return null;

    return newResult(new lwa(rd, DS, ra));
  }
}
