/*
 * Decodes a 24-bit jmp_long image: the opcode byte 11101001 followed by a 16-bit relative operand
 * read through DecoderREL16. It is the wider counterpart of DecoderJmp_short, and both are members
 * of DecoderJmp.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jmp_long;

public final class DecoderJmp_long extends DecoderItem {
  private static DecoderJmp_long instance = null;

  public static DecoderJmp_long get() {
    if (null == instance) {
      instance = new DecoderJmp_long();
    }
    return instance;
  }

  private DecoderJmp_long() {
    // Width 24 is the 8 opcode bits plus 16 relative bits; the mask zeros cover the whole relative
    // field.
    super(
      24,
      true,
      "111010010000000000000000",
      "111111110000000000000000"
    );
  }

@Override
public DecoderResult decode(BitVector image) {
  if (!isOpcMatch(image)) {
    return null;
  }

  resetPosition();

  IsaPrimitive rel = null;

  if (!matchNextOpc(image, BitVector.valueOf("11101001", 2, 8))) {
      return null;
  }
  // Uses DecoderREL16 rather than DecoderREL8, which matches the 16 bits left after the opcode.
  rel = readNextPrimitive(image, DecoderREL16.get());
  if (null == rel) {
    return null;
  }

  return newResult(new jmp_long(rel));
}

}

/* EOF */
