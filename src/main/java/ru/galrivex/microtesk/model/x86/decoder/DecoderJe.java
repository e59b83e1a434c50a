/*
 * Decodes a 16-bit conditional jump made of fixed byte 01110100 and then one byte read as a
 * TypeDefs.SBYTE immediate, wrapped in je. A mismatch in either the masked opcode test or the
 * explicit byte match gives null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.je;

public final class DecoderJe extends DecoderItem {
  private static DecoderJe instance = null;

  public static DecoderJe get() {
    if (null == instance) {
      instance = new DecoderJe();
    }
    return instance;
  }

  private DecoderJe() {
    // Opcode: 0111010000000000
    // Mask: 1111111100000000
    super(16, true, "0111010000000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    Immediate rel = null;
    if (!matchNextOpc(image, BitVector.valueOf("01110100", 2, 8))) {
      return null;
    }
    // For example, 01110100 00000011 yields a je over the immediate built from 00000011. Only the
    // top byte is constrained by the mask.
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new je(rel));
  }
}
