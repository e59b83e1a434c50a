/*
 * Decodes a 16-bit jnae image: the fixed opcode byte 01110010, then an 8-bit relative operand from
 * DecoderREL8. It returns null unless both the opcode and the operand read succeed.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jnae;

public final class DecoderJnae extends DecoderItem {
  private static DecoderJnae instance = null;

  public static DecoderJnae get() {
    if (null == instance) {
      instance = new DecoderJnae();
    }
    return instance;
  }

  /**
   * DecoderJc declares this same width, opcode and mask, so this decoder and DecoderJc accept
   * exactly the same images.
   */
  private DecoderJnae() {
    super(
      16,
      true,
      "0111001000000000",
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

  if (!matchNextOpc(image, BitVector.valueOf("01110010", 2, 8))) {
      return null;
  }
  rel = readNextPrimitive(image, DecoderREL8.get());
  if (null == rel) {
    return null;
  }

  return newResult(new jnae(rel));
}

}

/* EOF */
