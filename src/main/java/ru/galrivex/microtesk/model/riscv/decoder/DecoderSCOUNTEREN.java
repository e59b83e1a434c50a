/*
 * Decodes the one fixed 12-bit image 000100000110 into an operand-free SCOUNTEREN. A lazily
 * created shared instance does a quick pattern-and-mask check, then resets its inherited read
 * position and matches all 12 bits in one step.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.SCOUNTEREN;

public final class DecoderSCOUNTEREN extends DecoderItem {
  private static DecoderSCOUNTEREN instance = null;

  public static DecoderSCOUNTEREN get() {
    if (null == instance) {
      instance = new DecoderSCOUNTEREN();
    }

    return instance;
  }

  private DecoderSCOUNTEREN() {
    // The all-ones mask fixes every bit, so no operand field is read.
    super(12, true, "000100000110", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    // Cheap rejection before the read position is reset. Null means the image is not this
    // encoding.
    if (!isOpcMatch(image)) {
      return null;
    }

    // The position persists on the shared instance between calls, and matchNextOpc reads from it,
    // so it must restart first.
    resetPosition();
    final @SuppressWarnings("unused") TempVars tmps =
        TempVars.newFactory().create();

    // Decoding of pattern 000100000110
    if (!matchNextOpc(image, BitVector.valueOf("000100000110", 2, 12))) {
      return null;
    }
    return newResult(new SCOUNTEREN());
  }
}
