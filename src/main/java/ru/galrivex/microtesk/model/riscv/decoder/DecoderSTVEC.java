/*
 * Matches a single fixed 12-bit image and returns an STVEC operand that has no fields. get()
 * reuses one lazily built instance, and decode() returns null unless both the opcode check and a
 * full re-match of the 12 bits after a rewind succeed.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.STVEC;

public final class DecoderSTVEC extends DecoderItem {
  private static DecoderSTVEC instance = null;

  public static DecoderSTVEC get() {
    if (null == instance) {
      instance = new DecoderSTVEC();
    }

    return instance;
  }

  private DecoderSTVEC() {
    // The mask is all ones, so the image must equal the pattern bit for bit and no field bits
    // remain.
    super(12, true, "000100000101", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The reset is needed so that the match reads the 12 bits from the start, because the position
    // is kept in the shared instance.
    resetPosition();
    final @SuppressWarnings("unused") TempVars tmps =
        TempVars.newFactory().create();

    // Decoding of pattern 000100000101
    if (!matchNextOpc(image, BitVector.valueOf("000100000101", 2, 12))) {
      return null;
    }
    return newResult(new STVEC());
  }
}
