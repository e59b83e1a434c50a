/*
 * Recognizes a two-byte jb image whose high byte is 01110010 and turns its low byte into a signed
 * displacement for a jb result.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jb;

/**
 * Decodes opcode 01110010 followed by one displacement byte read as TypeDefs.SBYTE.
 */
public final class DecoderJb extends DecoderItem {
  private static DecoderJb instance = null;

  public static DecoderJb get() {
    if (null == instance) {
      instance = new DecoderJb();
    }
    return instance;
  }

  /**
   * The mask covers only the high byte, so any displacement byte passes; DecoderJc and DecoderJnae
   * use the same opcode and mask.
   */
  private DecoderJb() {
    // Opcode: 0111001000000000
    // Mask: 1111111100000000
    super(16, true, "0111001000000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    Immediate rel = null;
    if (!matchNextOpc(image, BitVector.valueOf("01110010", 2, 8))) {
      return null;
    }
    // Example: image 0111001011111110 leaves 11111110 here, which as SBYTE is -2.
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new jb(rel));
  }
}
