/*
 * Recognizes the single 12-bit code 011110100010 and yields a TDATA2 operand, using one instance
 * built on the first get(). A full 12-bit mask means no bit is free. After the check, one
 * matchNextOpc consumes the whole field, and any other value returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.TDATA2;

public final class DecoderTDATA2 extends DecoderItem {
  private static DecoderTDATA2 instance = null;

  public static DecoderTDATA2 get() {
    if (null == instance) {
      instance = new DecoderTDATA2();
    }
    return instance;
  }

  private DecoderTDATA2() {
    super(
      12,
      true,
      // Opcode
      "011110100010",
      // Opcode mask
      "111111111111"
    );
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }
    // Reading must restart here because the same instance handles every call.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(code, BitVector.valueOf("011110100010", 2, 12))) {
      return null;
    }
    return newResult(new TDATA2());
  }
}
