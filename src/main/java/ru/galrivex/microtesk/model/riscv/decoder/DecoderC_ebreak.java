/*
 * Decodes the single fixed 16-bit word for c_ebreak. It has no operands, so decode only checks
 * constant fields and returns either a new c_ebreak or null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.op.c_ebreak;

public final class DecoderC_ebreak extends DecoderItem {
  private static DecoderC_ebreak instance = null;

  static public DecoderC_ebreak get() {
    if (null == instance) {
      instance = new DecoderC_ebreak();
    }

    return instance;
  }

  private DecoderC_ebreak() {
    // The second string has a one in every position, matching the four constant fields below,
    // which together span 4+5+5+2 = 16 bits, the whole word.
    super(16, true, "1001000000000010", "1111111111111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) { return null; }

    resetPosition();
    @SuppressWarnings("unused")
    final TempVars tempVars = TempVars.newFactory().create();


    if (!matchNextOpc(image, BitVector.valueOf("1001", 2, 4))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) { return null; }

    return this.newResult(new c_ebreak());
  }
}
