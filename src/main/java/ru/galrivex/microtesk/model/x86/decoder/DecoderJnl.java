/*
 * Decodes a 16-bit conditional jump made of fixed byte 01111101 and then one byte read as a
 * TypeDefs.SBYTE immediate, wrapped in jnl. DecoderJge shares this exact opcode and mask, so the
 * two accept identical images.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jnl;

public final class DecoderJnl extends DecoderItem {
  private static DecoderJnl instance = null;

  public static DecoderJnl get() {
    if (null == instance) {
      instance = new DecoderJnl();
    }
    return instance;
  }

  private DecoderJnl() {
    // Opcode: 0111110100000000
    // Mask: 1111111100000000
    super(16, true, "0111110100000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    Immediate rel = null;
    if (!matchNextOpc(image, BitVector.valueOf("01111101", 2, 8))) {
      return null;
    }
    // For example, 01111101 00000111 yields a jnl over the immediate built from 00000111. Only the
    // top byte is fixed.
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new jnl(rel));
  }
}
