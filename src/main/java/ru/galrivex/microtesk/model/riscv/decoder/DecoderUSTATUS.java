/*
 * Recognizes exactly one 12-bit value and, on a match, returns a USTATUS mode object with no
 * operands. The image must pass the superclass opcode-and-mask test, and its full 12 bits are then
 * matched again as one fixed piece.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.USTATUS;

public final class DecoderUSTATUS extends DecoderItem {
  private static DecoderUSTATUS instance = null;

  public static DecoderUSTATUS get() {
    if (null == instance) {
      instance = new DecoderUSTATUS();
    }
    return instance;
  }

  private DecoderUSTATUS() {
    // With an all-ones mask, only the all-zero 12-bit image passes isOpcMatch.
    super(12, true, "000000000000", "111111111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    // The one piece spans the full 12-bit width, so no bits are left over for operands.
    if (!matchNextOpc(image, BitVector.valueOf("000000000000", 2, 12))) {
      return null;
    }

    return newResult(new USTATUS());
  }
}
