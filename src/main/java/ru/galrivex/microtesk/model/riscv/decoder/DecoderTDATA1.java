/*
 * Recognizes one fixed 12-bit code, 011110100001, and produces a TDATA1 operand for it, using one
 * instance built on the first get(). Because the mask covers all 12 bits, only that exact value
 * passes isOpcMatch. The single matchNextOpc then consumes the whole field, and any other input
 * gives null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.TDATA1;

public final class DecoderTDATA1 extends DecoderItem {
  private static DecoderTDATA1 instance = null;

  public static DecoderTDATA1 get() {
    if (null == instance) {
      instance = new DecoderTDATA1();
    }
    return instance;
  }

  private DecoderTDATA1() {
    super(
      12,
      true,
      // Opcode
      "011110100001",
      // Opcode mask
      "111111111111"
    );
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }
    // Rewinds reading so the one 12-bit field is matched from its start.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(code, BitVector.valueOf("011110100001", 2, 12))) {
      return null;
    }
    return newResult(new TDATA1());
  }
}
