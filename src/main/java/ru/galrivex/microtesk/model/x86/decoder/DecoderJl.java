/*
 * Recognizes a two-byte jl image with high byte 01111100 and returns a jl result holding the low
 * byte as a signed displacement.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jl;

/**
 * Decodes opcode 01111100 followed by one displacement byte read as TypeDefs.SBYTE.
 */
public final class DecoderJl extends DecoderItem {
  private static DecoderJl instance = null;

  public static DecoderJl get() {
    if (null == instance) {
      instance = new DecoderJl();
    }
    return instance;
  }

  /**
   * Only the high byte is masked, so isOpcMatch rejects other opcodes before any bits are
   * consumed; DecoderJnge uses this same opcode and mask.
   */
  private DecoderJl() {
    // Opcode: 0111110000000000
    // Mask: 1111111100000000
    super(16, true, "0111110000000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    Immediate rel = null;
    if (!matchNextOpc(image, BitVector.valueOf("01111100", 2, 8))) {
      return null;
    }
    // Example: a low byte of 00000101 is read as SBYTE +5.
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new jl(rel));
  }
}
