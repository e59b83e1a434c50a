/*
 * Decodes a 16-bit conditional jump made of fixed byte 01110110 and then one byte read as a
 * TypeDefs.SBYTE immediate, wrapped in jbe. DecoderJna uses the identical opcode and mask, so both
 * accept exactly the same images.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jbe;

public final class DecoderJbe extends DecoderItem {
  private static DecoderJbe instance = null;

  public static DecoderJbe get() {
    if (null == instance) {
      instance = new DecoderJbe();
    }
    return instance;
  }

  private DecoderJbe() {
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
    // For example, 01110110 11111000 yields a jbe over the immediate built from 11111000. The low
    // byte is never checked, since the mask leaves it free.
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new jbe(rel));
  }
}
