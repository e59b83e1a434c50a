/*
 * Recognises the single image 0x0001 as c_nop, which takes no operands. decode tests the whole
 * image, rewinds the position, checks bits 15..12, reads bits 11..7 through DecoderX and checks
 * bits 6..0, returning null on any mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_nop;

public final class DecoderC_nop extends DecoderItem {
  private static DecoderC_nop instance = null;

  public static DecoderC_nop get() {
    if (null == instance) {
      instance = new DecoderC_nop();
    }
    return instance;
  }

  /**
   * The mask covers all sixteen bits, so only the image 0x0001 passes the first check.
   */
  private DecoderC_nop() {
    super(
        16,
        true,
        "0000000000000001",
        "1111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();


    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
      return null;
    }

    // The operand is read only to move past bits 11..7 and to reject a null result; it is not
    // passed to c_nop.
    X x = (X) readNextPrimitive(image, DecoderX.get());
    if (null == x) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0000001", 2, 7))) {
      return null;
    }

    return newResult(new c_nop());
  }
}
