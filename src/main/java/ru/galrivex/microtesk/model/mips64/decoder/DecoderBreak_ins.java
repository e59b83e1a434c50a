/*
 * Recognises one fixed 32-bit word and yields a break_ins operation with no operands, using one
 * shared instance that get() creates on first call.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderBreak_ins extends DecoderItem {
  private static DecoderBreak_ins instance = null;

  public static DecoderBreak_ins get() {
    if (null == instance) {
      instance = new DecoderBreak_ins();
    }
    return instance;
  }

  private DecoderBreak_ins() {
    super(32,
          true,
          "00000000000000000000000000001101",
          "11111111111111111111111111111111");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ =
      TempVars.newFactory().create();

    // The mask is all ones, so no bit is free, and this check of all 32 bits against the same
    // pattern reads no operand.
    if (!matchNextOpc(image, BitVector.valueOf("00000000000000000000000000001101", 2, 32))) {
      return null;
    }
    return newResult(new
      ru.galrivex.microtesk.model.mips64.op.break_ins());
  }
}
