/*
 * Matches a single 12-bit constant image and yields an SEDELEG operand with no fields. One
 * instance is created on the first get() call and reused, and decode() returns null unless both
 * the opcode check and the full 12-bit pattern match succeed.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.SEDELEG;

public final class DecoderSEDELEG extends DecoderItem {
  private static DecoderSEDELEG instance = null;

  public static DecoderSEDELEG get() {
    if (null == instance) {
      instance = new DecoderSEDELEG();
    }

    return instance;
  }

  private DecoderSEDELEG() {
    // The mask string has all twelve bits set, so the pattern string is the only image this item
    // accepts.
    super(12, true, "000100000010", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The position is reset so that matchNextOpc reads the whole 12 bits from the start on every
    // call.
    resetPosition();
    final @SuppressWarnings("unused") TempVars tmps =
        TempVars.newFactory().create();

    // Decoding of pattern 000100000010
    if (!matchNextOpc(image, BitVector.valueOf("000100000010", 2, 12))) {
      return null;
    }
    return newResult(new SEDELEG());
  }
}
