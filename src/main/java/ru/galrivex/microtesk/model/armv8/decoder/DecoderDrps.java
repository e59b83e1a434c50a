/*
 * Decodes the single fixed drps encoding, which has no operands. Its mask is all ones, so exactly
 * one 32-bit value is accepted.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.op.drps;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderDrps extends DecoderItem {
  private static DecoderDrps instance = null;

  public static DecoderDrps get() {
    if (null == instance) {
      instance = new DecoderDrps();
    }
    return instance;
  }

  private DecoderDrps() {
    super(32, true, "11010110101111110000001111100000", "11111111111111111111111111111111");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    // One fixed match spans all 32 bits, so no operand reads follow and drps is built with no
    // arguments.
    if (!matchNextOpc(image, BitVector.valueOf("11010110101111110000001111100000", 2, 32))) {
      return null;
    }

    return newResult(new drps());
  }
}
