/*
 * Recognises the unconditional branch B: a fixed 16-bit prefix followed by a branch offset read
 * through DecoderBRANCH_OFFSET, returned as a B operation or null.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.op.B;

public final class DecoderB extends DecoderItem {
  private static DecoderB instance = null;

  public static DecoderB get() {
    if (null == instance) {
      instance = new DecoderB();
    }
    return instance;
  }

  private DecoderB() {
    // Only the top 16 bits are fixed, and the low 16 bits are entirely the offset, so no trailing
    // opcode field is checked after it.
    super(32, true, "00010000000000000000000000000000", "11111111111111110000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    // B BRANCH_OFFSET
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();

    IsaPrimitive offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("0001000000000000", 2, 16))) {
      return null;
    }

    offset = readNextPrimitive(image, DecoderBRANCH_OFFSET.get());
    if (null == offset) {
      return null;
    }

    return newResult(new B(offset));
  }
}
