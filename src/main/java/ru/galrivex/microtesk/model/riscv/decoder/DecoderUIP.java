/*
 * Produces a UIP operand for the exact 12-bit code 000001000100, using one shared instance made on
 * the first get(). The all-ones mask lets no other value through isOpcMatch. matchNextOpc then
 * consumes the whole field, and a null result means no match.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.UIP;

public final class DecoderUIP extends DecoderItem {
  private static DecoderUIP instance = null;

  public static DecoderUIP get() {
    if (null == instance) {
      instance = new DecoderUIP();
    }
    return instance;
  }

  private DecoderUIP() {
    super(
      12,
      true,
      // Opcode
      "000001000100",
      // Opcode mask
      "111111111111"
    );
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }
    // Resets the read position held by the shared instance before the field is matched.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(code, BitVector.valueOf("000001000100", 2, 12))) {
      return null;
    }
    return newResult(new UIP());
  }
}
