/*
 * Accepts exactly one 12-bit image and builds an STVAL operand without fields. A single instance
 * comes from get() and is created on the first call, and decode() checks the opcode, rewinds, then
 * consumes the 12-bit constant before building the result.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.STVAL;

public final class DecoderSTVAL extends DecoderItem {
  private static DecoderSTVAL instance = null;

  public static DecoderSTVAL get() {
    if (null == instance) {
      instance = new DecoderSTVAL();
    }

    return instance;
  }

  private DecoderSTVAL() {
    // With the all-ones mask, each bit of the pattern is fixed, so decode() never extracts
    // operands.
    super(12, true, "000101000011", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The rewind keeps the full 12-bit comparison aligned to the beginning of the image on each
    // call.
    resetPosition();
    final @SuppressWarnings("unused") TempVars tmps =
        TempVars.newFactory().create();

    // Decoding of pattern 000101000011
    if (!matchNextOpc(image, BitVector.valueOf("000101000011", 2, 12))) {
      return null;
    }
    return newResult(new STVAL());
  }
}
