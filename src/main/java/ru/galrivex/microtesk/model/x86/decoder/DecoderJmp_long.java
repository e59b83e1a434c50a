/*
 * Decodes the 24-bit jump form, fixed byte 11101001 followed by an immediate of type
 * TypeDefs.SWORD, and wraps it in jmp_long. A failed masked-opcode test or a failed byte match
 * returns null before anything is read.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.op.jmp_long;

public final class DecoderJmp_long extends DecoderItem {
  private static DecoderJmp_long instance = null;

  public static DecoderJmp_long get() {
    if (null == instance) {
      instance = new DecoderJmp_long();
    }
    return instance;
  }

  private DecoderJmp_long() {
    // Opcode: 111010010000000000000000
    // Mask: 111111110000000000000000
    super(24, true, "111010010000000000000000", "111111110000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    Immediate rel = null;
    if (!matchNextOpc(image, BitVector.valueOf("11101001", 2, 8))) {
      return null;
    }
    // The mask leaves the 16 bits after the opcode byte free, so any value there is accepted and
    // left entirely to this read. For example, 11101001 followed by 0000000100000000 reaches this
    // line.
    rel = readNextImmediate(image, TypeDefs.SWORD);
    return newResult(new jmp_long(rel));
  }
}
