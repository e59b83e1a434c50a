/*
 * Recognises the single 15-bit pattern 101000000000000 and produces an MCSSELR_EL1 result. get()
 * returns one lazily created instance, and decode() returns null at the first failing check.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCSSELR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCSSELR_EL1 extends DecoderItem {
  private static DecoderMCSSELR_EL1 instance = null;

  public static DecoderMCSSELR_EL1 get() {
    if (null == instance) {
      instance = new DecoderMCSSELR_EL1();
    }
    return instance;
  }

  private DecoderMCSSELR_EL1() {
    // The fields 1+010+0000+0000+000 concatenate to this opcode; all bits after the first four are
    // zero.
    super(
      15,
      true,
      "101000000000000",
      "111111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // The cursor belongs to the shared instance, so each decode starts by rewinding it.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
      return null;
    }
    // This is the last field: its 3 bits end at bit 15, matching the opcode length.
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    return newResult(new MCSSELR_EL1());
  }
}
