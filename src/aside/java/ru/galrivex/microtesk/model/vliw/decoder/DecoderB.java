/*
 * Decodes a 32-bit image into a B operation, or returns null if the fixed part does not match.
 * After the 16-bit constant it reads the remaining 16 bits as a TypeDefs.SHORT immediate offset
 * and wraps it in B.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.op.B;

/**
 * Instruction decoder for 'b' operation.
 *
 */
public final class DecoderB extends DecoderItem {
  private static DecoderB instance = null;

  public static DecoderB get() {
    if (null == instance) {
      instance = new DecoderB();
    }

    return instance;
  }

  private DecoderB() {
    // The upper 16 bits are fixed, and the lower 16 are left free for the offset.
    super(32, true, "00010000000000000000000000000000", "11111111111111110000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("0001000000000000", 2, 16))) {
      return null;
    }

    offset = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new B(offset));
  }
}
