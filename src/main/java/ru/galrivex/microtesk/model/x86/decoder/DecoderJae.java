/*
 * Decodes a 16-bit conditional jump made of fixed byte 01110011 and then one byte read as a
 * TypeDefs.SBYTE immediate, wrapped in jae. DecoderJnb and DecoderJnc carry the same opcode and
 * mask, so every image this accepts passes their checks too.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jae;

public final class DecoderJae extends DecoderItem {
  private static DecoderJae instance = null;

  public static DecoderJae get() {
    if (null == instance) {
      instance = new DecoderJae();
    }
    return instance;
  }

  private DecoderJae() {
    // Opcode: 0111001100000000
    // Mask: 1111111100000000
    super(16, true, "0111001100000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    Immediate rel = null;
    if (!matchNextOpc(image, BitVector.valueOf("01110011", 2, 8))) {
      return null;
    }
    // For example, 01110011 00000110 yields a jae over the immediate built from 00000110. Any low
    // byte is accepted because the mask leaves it free.
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new jae(rel));
  }
}
