/*
 * Recognizes exactly one 12-bit value and, on a match, returns a UTVAL mode object with no
 * operands. decode rejects any image that fails the opcode-and-mask test, then matches all 12 bits
 * as one fixed piece before building the result.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.UTVAL;

public final class DecoderUTVAL extends DecoderItem {
  private static DecoderUTVAL instance = null;

  public static DecoderUTVAL get() {
    if (null == instance) {
      instance = new DecoderUTVAL();
    }
    return instance;
  }

  private DecoderUTVAL() {
    // Every mask bit is one, so any image differing from the opcode in any of its 12 bits gets a
    // null result.
    super(12, true, "000001000011", "111111111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    if (!matchNextOpc(image, BitVector.valueOf("000001000011", 2, 12))) {
      return null;
    }

    return newResult(new UTVAL());
  }
}
