/*
 * Decodes a 16-bit conditional jump made of fixed byte 01110001 and then one byte read as a
 * TypeDefs.SBYTE immediate, wrapped in jno. A mismatch in either the masked opcode test or the
 * explicit byte match gives null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jno;

public final class DecoderJno extends DecoderItem {
  private static DecoderJno instance = null;

  public static DecoderJno get() {
    if (null == instance) {
      instance = new DecoderJno();
    }
    return instance;
  }

  private DecoderJno() {
    // Opcode: 0111000100000000
    // Mask: 1111111100000000
    super(16, true, "0111000100000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    Immediate rel = null;
    if (!matchNextOpc(image, BitVector.valueOf("01110001", 2, 8))) {
      return null;
    }
    // For example, 01110001 00001100 yields a jno over the immediate built from 00001100. The mask
    // leaves the low byte free.
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new jno(rel));
  }
}
