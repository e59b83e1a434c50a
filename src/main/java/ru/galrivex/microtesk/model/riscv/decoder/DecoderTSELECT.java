/*
 * Turns the exact 12-bit code 011110100000 into a TSELECT operand, using one lazily created
 * instance. Every bit is masked, so isOpcMatch passes only that value. The following matchNextOpc
 * reads the whole field, and any failure returns null rather than an operand.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.TSELECT;

public final class DecoderTSELECT extends DecoderItem {
  private static DecoderTSELECT instance = null;

  public static DecoderTSELECT get() {
    if (null == instance) {
      instance = new DecoderTSELECT();
    }
    return instance;
  }

  private DecoderTSELECT() {
    super(
      12,
      true,
      // Opcode
      "011110100000",
      // Opcode mask
      "111111111111"
    );
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }
    // Start from the first bit, since this instance is reused across decodes.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(code, BitVector.valueOf("011110100000", 2, 12))) {
      return null;
    }
    return newResult(new TSELECT());
  }
}
