/*
 * Turns one exact 12-bit image into an SIE operand carrying no fields. get() creates the instance
 * once and then reuses it, and decode() returns null unless the opcode check and the full 12-bit
 * match after a rewind both succeed.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.SIE;

public final class DecoderSIE extends DecoderItem {
  private static DecoderSIE instance = null;

  public static DecoderSIE get() {
    if (null == instance) {
      instance = new DecoderSIE();
    }

    return instance;
  }

  private DecoderSIE() {
    // The mask string has every bit set, so the twelve pattern bits must all appear exactly as
    // written.
    super(12, true, "000100000100", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The read position must be reset before matching, or leftover progress from an earlier call
    // would shift the comparison.
    resetPosition();
    final @SuppressWarnings("unused") TempVars tmps =
        TempVars.newFactory().create();

    // Decoding of pattern 000100000100
    if (!matchNextOpc(image, BitVector.valueOf("000100000100", 2, 12))) {
      return null;
    }
    return newResult(new SIE());
  }
}
