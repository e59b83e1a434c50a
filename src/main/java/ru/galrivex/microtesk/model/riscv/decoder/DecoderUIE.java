/*
 * Produces a UIE operand when the 12-bit input equals 000000000100, using one instance built on
 * the first get(). Since every bit is masked, only that value passes isOpcMatch. One matchNextOpc
 * then consumes the full field, and null means the input was not this code.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.UIE;

public final class DecoderUIE extends DecoderItem {
  private static DecoderUIE instance = null;

  public static DecoderUIE get() {
    if (null == instance) {
      instance = new DecoderUIE();
    }
    return instance;
  }

  private DecoderUIE() {
    super(
      12,
      true,
      // Opcode
      "000000000100",
      // Opcode mask
      "111111111111"
    );
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }
    // Rewind so the 12-bit comparison starts at the first bit of the field.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(code, BitVector.valueOf("000000000100", 2, 12))) {
      return null;
    }
    return newResult(new UIE());
  }
}
