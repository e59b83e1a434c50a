/*
 * Recognizes a two-byte jne image with high byte 01110101 and returns a jne result holding the low
 * byte as a signed displacement.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jne;

/**
 * Pattern 01110101 plus a displacement byte.
 */
public final class DecoderJne extends DecoderItem {
  private static DecoderJne instance = null;

  public static DecoderJne get() {
    if (null == instance) {
      instance = new DecoderJne();
    }
    return instance;
  }

  /**
   * isOpcMatch compares only the high byte under this mask, so for example 0111010111110000 passes
   * whatever the low byte holds.
   */
  private DecoderJne() {
    // Opcode: 0111010100000000
    // Mask: 1111111100000000
    super(16, true, "0111010100000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    Immediate rel = null;
    // Consumes the 8 fixed bits, and the SBYTE read then takes the last 8.
    if (!matchNextOpc(image, BitVector.valueOf("01110101", 2, 8))) {
      return null;
    }
    // With that example, the SBYTE read takes 11110000, which is -16.
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new jne(rel));
  }
}
