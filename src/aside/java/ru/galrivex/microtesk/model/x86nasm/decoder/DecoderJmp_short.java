/*
 * Decodes a 16-bit jmp_short image: the opcode byte 11101011 followed by an 8-bit relative operand
 * read through DecoderREL8. It is the narrow counterpart of DecoderJmp_long, and both are members
 * of DecoderJmp.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jmp_short;

public final class DecoderJmp_short extends DecoderItem {
  private static DecoderJmp_short instance = null;

  public static DecoderJmp_short get() {
    if (null == instance) {
      instance = new DecoderJmp_short();
    }
    return instance;
  }

  /**
   * Width 16 is the 8 opcode bits plus 8 relative bits; only the opcode byte is pinned by the
   * mask.
   */
  private DecoderJmp_short() {
    super(
      16,
      true,
      "1110101100000000",
      "1111111100000000"
    );
  }

@Override
public DecoderResult decode(BitVector image) {
  if (!isOpcMatch(image)) {
    return null;
  }

  resetPosition();

  IsaPrimitive rel = null;

  if (!matchNextOpc(image, BitVector.valueOf("11101011", 2, 8))) {
      return null;
  }
  // A null from DecoderREL8 aborts the decode, so jmp_short is built only with a decoded operand.
  rel = readNextPrimitive(image, DecoderREL8.get());
  if (null == rel) {
    return null;
  }

  return newResult(new jmp_short(rel));
}

}

/* EOF */
