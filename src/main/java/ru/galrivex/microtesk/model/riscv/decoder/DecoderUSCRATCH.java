/*
 * Recognizes exactly one 12-bit value and, on a match, returns a USCRATCH mode object with no
 * operands. decode first tests the whole image against the opcode and mask given to the
 * superclass, then matches the same 12 bits as a single fixed piece.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.USCRATCH;

public final class DecoderUSCRATCH extends DecoderItem {
  private static DecoderUSCRATCH instance = null;

  /**
   * Creates the instance on the first call and returns that same object on every later call; the
   * constructor is private, so this is the only way to get one.
   */
  public static DecoderUSCRATCH get() {
    if (null == instance) {
      instance = new DecoderUSCRATCH();
    }
    return instance;
  }

  private DecoderUSCRATCH() {
    // The mask is all ones, so isOpcMatch passes only an image equal to the opcode bit for bit.
    super(12, true, "000001000000", "111111111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    if (!matchNextOpc(image, BitVector.valueOf("000001000000", 2, 12))) {
      return null;
    }

    return newResult(new USCRATCH());
  }
}
