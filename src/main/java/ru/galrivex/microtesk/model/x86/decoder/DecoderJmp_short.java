/*
 * Decodes the 16-bit short jump, fixed byte 11101011 followed by one TypeDefs.SBYTE immediate,
 * giving a jmp_short. Its mask leaves only 8 bits free for the immediate, against 16 in
 * DecoderJmp_long.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jmp_short;

public final class DecoderJmp_short extends DecoderItem {
  private static DecoderJmp_short instance = null;

  public static DecoderJmp_short get() {
    if (null == instance) {
      instance = new DecoderJmp_short();
    }
    return instance;
  }

  private DecoderJmp_short() {
    // Opcode: 1110101100000000
    // Mask: 1111111100000000
    super(16, true, "1110101100000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    Immediate rel = null;
    if (!matchNextOpc(image, BitVector.valueOf("11101011", 2, 8))) {
      return null;
    }
    // For example, 11101011 00000010 yields a jmp_short over the immediate built from 00000010.
    rel = readNextImmediate(image, TypeDefs.SBYTE);
    return newResult(new jmp_short(rel));
  }
}
