/*
 * Maps the fixed 12-bit code 110000000001 to a TIME operand, using one instance made on the first
 * get(). The full mask leaves no free bits, so isOpcMatch accepts only that value. Then
 * matchNextOpc consumes all 12 bits, and a null result means the code is something else.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.TIME;

public final class DecoderTIME extends DecoderItem {
  private static DecoderTIME instance = null;

  public static DecoderTIME get() {
    if (null == instance) {
      instance = new DecoderTIME();
    }
    return instance;
  }

  private DecoderTIME() {
    super(
      12,
      true,
      // Opcode
      "110000000001",
      // Opcode mask
      "111111111111"
    );
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }
    // Rewinds the read position, which persists on the shared instance between calls.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(code, BitVector.valueOf("110000000001", 2, 12))) {
      return null;
    }
    return newResult(new TIME());
  }
}
