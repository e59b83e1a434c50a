/*
 * Maps one fixed 12-bit image to an SEPC operand that has no fields. get() lazily builds and then
 * reuses a single instance, and decode() checks the opcode, rewinds, and consumes the same 12-bit
 * constant, returning null on any mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.SEPC;

public final class DecoderSEPC extends DecoderItem {
  private static DecoderSEPC instance = null;

  public static DecoderSEPC get() {
    if (null == instance) {
      instance = new DecoderSEPC();
    }

    return instance;
  }

  private DecoderSEPC() {
    // The all-ones mask means no bit of the image is free, which fits the fact that no field is
    // read in decode().
    super(12, true, "000101000001", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Reset before matching because the read position lives in the shared instance and would
    // otherwise carry over from a previous call.
    resetPosition();
    final @SuppressWarnings("unused") TempVars tmps =
        TempVars.newFactory().create();

    // Decoding of pattern 000101000001
    if (!matchNextOpc(image, BitVector.valueOf("000101000001", 2, 12))) {
      return null;
    }
    return newResult(new SEPC());
  }
}
