/*
 * Decodes a 16-bit conditional jump made of fixed byte 01111111 and then one byte read as a
 * TypeDefs.SBYTE immediate, wrapped in jnle. DecoderJg has the same opcode and mask, so any image
 * this accepts also passes its checks.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jnle;

public final class DecoderJnle extends DecoderItem {
  private static DecoderJnle instance = null;

  public static DecoderJnle get() {
    if (null == instance) {
      instance = new DecoderJnle();
    }
    return instance;
  }

  private DecoderJnle() {
    // Opcode: 0111111100000000
    // Mask: 1111111100000000
    super(16, true, "0111111100000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    Immediate rel = null;
    if (!matchNextOpc(image, BitVector.valueOf("01111111", 2, 8))) {
      return null;
    }
    // For example, 01111111 00000010 yields a jnle over the immediate built from 00000010. Only
    // the top byte is fixed.
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new jnle(rel));
  }
}
