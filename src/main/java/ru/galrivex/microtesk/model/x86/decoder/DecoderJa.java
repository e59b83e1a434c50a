package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.ja;

/**
 * Decodes opcode 01110111 followed by one displacement byte read as TypeDefs.SBYTE. DecoderJae,
 * DecoderJnb and DecoderJnc use a different opcode, so they do not accept the images this one
 * accepts.
 */
public final class DecoderJa extends DecoderItem {
  private static DecoderJa instance = null;

  public static DecoderJa get() {
    if (null == instance) {
      instance = new DecoderJa();
    }
    return instance;
  }

  private DecoderJa() {
    // Opcode: 0111011100000000
    // Mask: 1111111100000000
    super(16, true, "0111011100000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    Immediate rel = null;
    if (!matchNextOpc(image, BitVector.valueOf("01110111", 2, 8))) {
      return null;
    }
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new ja(rel));
  }
}
