/*
 * Recognises exactly one 32-bit image as sret, an operation with no operands. decode tests the
 * whole pattern, then consumes the entire image as a single constant.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.op.sret;

public final class DecoderSret extends DecoderItem {
  private static DecoderSret instance = null;

  public static DecoderSret get() {
    if (null == instance) {
      instance = new DecoderSret();
    }
    return instance;
  }

  private DecoderSret() {
    // Every mask bit is one, so only this exact 32-bit value passes.
    super(32, true, "00010000001000000000000001110011", "11111111111111111111111111111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    // The whole image is consumed as one 32-bit constant, so no operand fields remain to read.
    if (!matchNextOpc(image, BitVector.valueOf("00010000001000000000000001110011", 2, 32))) {
      return null;
    }

    // Reached only when both checks matched.
    return newResult(new sret());
  }
}
