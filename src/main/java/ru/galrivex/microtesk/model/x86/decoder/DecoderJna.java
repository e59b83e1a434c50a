/*
 * Decodes a 16-bit conditional jump made of fixed byte 01110110 and then one byte read as a
 * TypeDefs.SBYTE immediate, wrapped in jna. DecoderJbe uses the identical opcode and mask, so both
 * accept exactly the same images.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jna;

public final class DecoderJna extends DecoderItem {
  private static DecoderJna instance = null;

  public static DecoderJna get() {
    if (null == instance) {
      instance = new DecoderJna();
    }
    return instance;
  }

  private DecoderJna() {
    // Opcode: 0111011000000000
    // Mask: 1111111100000000
    super(16, true, "0111011000000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    Immediate rel = null;
    if (!matchNextOpc(image, BitVector.valueOf("01110110", 2, 8))) {
      return null;
    }
    // For example, 01110110 00000100 yields a jna over the immediate built from 00000100. The mask
    // never constrains the low byte.
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new jna(rel));
  }
}
