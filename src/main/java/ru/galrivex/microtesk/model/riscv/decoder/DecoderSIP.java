/*
 * Recognizes a single 12-bit constant and returns an SIP operand with no fields. One lazily made
 * instance is shared through get(), and decode() checks the opcode, rewinds, and consumes the
 * whole pattern once more before creating the result.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.SIP;

public final class DecoderSIP extends DecoderItem {
  private static DecoderSIP instance = null;

  public static DecoderSIP get() {
    if (null == instance) {
      instance = new DecoderSIP();
    }

    return instance;
  }

  private DecoderSIP() {
    // Because the mask has all ones, no image other than this exact pattern passes, and decode()
    // has no fields to extract.
    super(12, true, "000101000100", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Resetting puts the cursor at the start so the 12-bit match covers the entire image.
    resetPosition();
    final @SuppressWarnings("unused") TempVars tmps =
        TempVars.newFactory().create();

    // Decoding of pattern 000101000100
    if (!matchNextOpc(image, BitVector.valueOf("000101000100", 2, 12))) {
      return null;
    }
    return newResult(new SIP());
  }
}
