/*
 * Decodes a 16-bit inc_r8 image: a 13-bit fixed prefix followed by a 3-bit register field read
 * through DecoderR8. The whole-pattern check runs before any field is consumed.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.inc_r8;

public final class DecoderInc_r8 extends DecoderItem {
  private static DecoderInc_r8 instance = null;

  public static DecoderInc_r8 get() {
    if (null == instance) {
      instance = new DecoderInc_r8();
    }
    return instance;
  }

  /**
   * The mask has 13 ones and 3 zeros, so images 1111111011001000 through 1111111011001111 all pass
   * the pre-check and differ only in the register field.
   */
  private DecoderInc_r8() {
    super(
      16,
      true,
      "1111111011001000",
      "1111111111111000"
    );
  }

@Override
public DecoderResult decode(BitVector image) {
  if (!isOpcMatch(image)) {
    return null;
  }

  resetPosition();

  R8 op1 = null;

  // Consumes the 13 fixed bits; 13 plus the 3-bit register field gives the declared width of 16.
  if (!matchNextOpc(image, BitVector.valueOf("1111111011001", 2, 13))) {
      return null;
  }
  op1 = (R8) readNextPrimitive(image, DecoderR8.get());
  if (null == op1) {
    return null;
  }

  return newResult(new inc_r8(op1));
}

}

/* EOF */
