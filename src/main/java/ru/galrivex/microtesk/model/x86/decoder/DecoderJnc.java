/*
 * Decodes a 16-bit conditional jump made of fixed byte 01110011 and then one byte read as a
 * TypeDefs.SBYTE immediate, wrapped in jnc. DecoderJae and DecoderJnb carry this same opcode and
 * mask, so all three accept the same images.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jnc;

public final class DecoderJnc extends DecoderItem {
  private static DecoderJnc instance = null;

  public static DecoderJnc get() {
    if (null == instance) {
      instance = new DecoderJnc();
    }
    return instance;
  }

  private DecoderJnc() {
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
    // For example, 01110011 00000101 yields a jnc over the immediate built from 00000101. The low
    // byte is unmasked.
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new jnc(rel));
  }
}
