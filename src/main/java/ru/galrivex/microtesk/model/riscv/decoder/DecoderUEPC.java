/*
 * Produces a UEPC operand for the exact 12-bit code 000001000001, using one shared instance
 * created on the first get(). The mask is all ones, so isOpcMatch rejects every other code. A
 * single matchNextOpc then reads all 12 bits, and null is returned on failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.UEPC;

public final class DecoderUEPC extends DecoderItem {
  private static DecoderUEPC instance = null;

  public static DecoderUEPC get() {
    if (null == instance) {
      instance = new DecoderUEPC();
    }
    return instance;
  }

  private DecoderUEPC() {
    super(
      12,
      true,
      // Opcode
      "000001000001",
      // Opcode mask
      "111111111111"
    );
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }
    // Reading restarts here, because the position carries over on the reused instance.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(code, BitVector.valueOf("000001000001", 2, 12))) {
      return null;
    }
    return newResult(new UEPC());
  }
}
