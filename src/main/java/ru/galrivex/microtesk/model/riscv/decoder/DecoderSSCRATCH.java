/*
 * Decodes one fixed 12-bit image into an SSCRATCH operand that has no fields. get() builds a
 * single instance on first use, and decode() gives null unless the opcode check passes and the
 * same 12 bits match again after the read position is rewound.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.SSCRATCH;

public final class DecoderSSCRATCH extends DecoderItem {
  private static DecoderSSCRATCH instance = null;

  public static DecoderSSCRATCH get() {
    if (null == instance) {
      instance = new DecoderSSCRATCH();
    }

    return instance;
  }

  private DecoderSSCRATCH() {
    // An all-ones mask over 12 bits means the pattern is matched in full, and there are no operand
    // bits left over.
    super(12, true, "000101000000", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // This rewind is needed because the shared instance keeps its read position between decode
    // calls.
    resetPosition();
    final @SuppressWarnings("unused") TempVars tmps =
        TempVars.newFactory().create();

    // Decoding of pattern 000101000000
    if (!matchNextOpc(image, BitVector.valueOf("000101000000", 2, 12))) {
      return null;
    }
    return newResult(new SSCRATCH());
  }
}
