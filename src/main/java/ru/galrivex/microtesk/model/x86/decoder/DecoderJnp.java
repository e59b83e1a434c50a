/*
 * Decodes a 16-bit conditional jump made of fixed byte 01111011 and then one byte read as a
 * TypeDefs.SBYTE immediate, wrapped in jnp. A mismatch in either the masked opcode test or the
 * explicit byte match gives null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jnp;

public final class DecoderJnp extends DecoderItem {
  private static DecoderJnp instance = null;

  public static DecoderJnp get() {
    if (null == instance) {
      instance = new DecoderJnp();
    }
    return instance;
  }

  private DecoderJnp() {
    // Opcode: 0111101100000000
    // Mask: 1111111100000000
    super(16, true, "0111101100000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    Immediate rel = null;
    if (!matchNextOpc(image, BitVector.valueOf("01111011", 2, 8))) {
      return null;
    }
    // For example, 01111011 00001001 yields a jnp over the immediate built from 00001001. The mask
    // leaves the low byte free.
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new jnp(rel));
  }
}
