/*
 * Accepts exactly one 12-bit image and produces an SIDELEG operand without fields. The single
 * instance comes from get(), built on first use, and decode() passes the opcode check, rewinds the
 * read position, then re-matches the full 12-bit constant before building the result.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.SIDELEG;

public final class DecoderSIDELEG extends DecoderItem {
  private static DecoderSIDELEG instance = null;

  public static DecoderSIDELEG get() {
    if (null == instance) {
      instance = new DecoderSIDELEG();
    }

    return instance;
  }

  private DecoderSIDELEG() {
    // Width 12 with an all-ones mask, so every bit of the pattern is fixed and nothing is left to
    // read as an operand.
    super(12, true, "000100000011", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Rewinding lets the following matchNextOpc consume all 12 bits starting at the beginning of
    // the image.
    resetPosition();
    final @SuppressWarnings("unused") TempVars tmps =
        TempVars.newFactory().create();

    // Decoding of pattern 000100000011
    if (!matchNextOpc(image, BitVector.valueOf("000100000011", 2, 12))) {
      return null;
    }
    return newResult(new SIDELEG());
  }
}
