/*
 * Maps the one 12-bit image given below to an SSTATUS operand with no fields. get() lazily creates
 * one instance and reuses it afterwards, and decode() performs the opcode check, resets the read
 * position, and re-matches all 12 bits, returning null on failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.SSTATUS;

public final class DecoderSSTATUS extends DecoderItem {
  private static DecoderSSTATUS instance = null;

  public static DecoderSSTATUS get() {
    if (null == instance) {
      instance = new DecoderSSTATUS();
    }

    return instance;
  }

  private DecoderSSTATUS() {
    // The mask has every one of its twelve bits set, so the pattern is checked exactly and nothing
    // is treated as a field.
    super(12, true, "000100000000", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Reset first so that matchNextOpc compares from the start of the image, not from a stale
    // position.
    resetPosition();
    final @SuppressWarnings("unused") TempVars tmps =
        TempVars.newFactory().create();

    // Decoding of pattern 000100000000
    if (!matchNextOpc(image, BitVector.valueOf("000100000000", 2, 12))) {
      return null;
    }
    return newResult(new SSTATUS());
  }
}
