/*
 * Recognizes a single 32-bit word and turns it into a fence operation that carries no operands;
 * every other word yields null. The instance from get is shared, so decode resets its read
 * position and then walks the word as five fixed fields.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.op.fence;

public final class DecoderFence extends DecoderItem {

  private static DecoderFence instance = null;

  public static DecoderFence get() {
    if (null == instance) {
      instance = new DecoderFence();
    }

    return instance;
  }

  private DecoderFence() {
    // With every mask bit set, this pattern is the one word accepted.
    super(32, true, "00001111111100000000000000001111", "11111111111111111111111111111111");
  }

  public DecoderResult decode(final BitVector ib) {
    if (!isOpcMatch(ib)) {
      return null;
    }

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    // Field widths 12, 5, 3, 5 and 7 add up to 32, covering the word from its top bit down.
    if (!matchNextOpc(ib, BitVector.valueOf("000011111111", 2, 12))) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("0001111", 2, 7))) {
      return null;
    }

    return newResult(new fence());
  }
}
