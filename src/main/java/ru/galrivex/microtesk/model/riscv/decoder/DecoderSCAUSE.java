/*
 * Recognizes one fixed 12-bit image and turns it into an SCAUSE operand that carries no fields.
 * get() hands out one lazily built instance, and decode() runs a whole-image opcode check, rewinds
 * the read position, then consumes the same 12-bit pattern before building the result.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.SCAUSE;

public final class DecoderSCAUSE extends DecoderItem {
  private static DecoderSCAUSE instance = null;

  public static DecoderSCAUSE get() {
    if (null == instance) {
      instance = new DecoderSCAUSE();
    }

    return instance;
  }

  private DecoderSCAUSE() {
    // The second string has every bit set, matching the fact that decode() reads no operand fields
    // from the image.
    super(12, true, "000101000010", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Rewinding first makes the 12-bit comparison start at the beginning of the image, not where
    // an earlier call on this shared instance stopped.
    resetPosition();
    final @SuppressWarnings("unused") TempVars tmps =
        TempVars.newFactory().create();

    // Decoding of pattern 000101000010
    if (!matchNextOpc(image, BitVector.valueOf("000101000010", 2, 12))) {
      return null;
    }
    return newResult(new SCAUSE());
  }
}
