/*
 * Decodes a 16-bit conditional jump made of fixed byte 01111111 and then one byte read as a
 * TypeDefs.SBYTE immediate, wrapped in jg. DecoderJnle has the same opcode and mask, so any image
 * this accepts also passes its checks.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jg;

public final class DecoderJg extends DecoderItem {
  private static DecoderJg instance = null;

  public static DecoderJg get() {
    if (null == instance) {
      instance = new DecoderJg();
    }
    return instance;
  }

  private DecoderJg() {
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
    // For example, 01111111 00001000 yields a jg over the immediate built from 00001000. The low
    // byte may hold any value.
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new jg(rel));
  }
}
