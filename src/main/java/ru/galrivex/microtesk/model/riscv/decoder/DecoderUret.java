/*
 * Recognizes exactly one 32-bit instruction word and, on a match, returns a uret operation with no
 * operands. The image must pass the superclass opcode-and-mask test and then match the whole
 * 32-bit pattern as a single fixed piece, otherwise decode returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.op.uret;

public final class DecoderUret extends DecoderItem {
  private static DecoderUret instance = null;

  public static DecoderUret get() {
    if (null == instance) {
      instance = new DecoderUret();
    }
    return instance;
  }

  private DecoderUret() {
    // The mask is 32 ones, so there are no operand fields and only this exact word is accepted.
    super(32, true, "00000000001000000000000001110011", "11111111111111111111111111111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    // One 32-bit piece covers the whole image, which is why no register or immediate is read.
    if (!matchNextOpc(image, BitVector.valueOf("00000000001000000000000001110011", 2, 32))) {
      return null;
    }

    return newResult(new uret());
  }
}
