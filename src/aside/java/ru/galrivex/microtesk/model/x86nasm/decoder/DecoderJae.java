/*
 * Decodes a 16-bit jae image: the fixed opcode byte 01110011, then an 8-bit relative operand from
 * DecoderREL8. It returns null unless both the opcode and the operand read succeed.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jae;

public final class DecoderJae extends DecoderItem {
  private static DecoderJae instance = null;

  public static DecoderJae get() {
    if (null == instance) {
      instance = new DecoderJae();
    }
    return instance;
  }

  /**
   * DecoderJnb and DecoderJnc declare this same width, opcode and mask, so any image accepted here
   * is also accepted by them.
   */
  private DecoderJae() {
    super(
      16,
      true,
      "0111001100000000",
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

  if (!matchNextOpc(image, BitVector.valueOf("01110011", 2, 8))) {
      return null;
  }
  rel = readNextPrimitive(image, DecoderREL8.get());
  if (null == rel) {
    return null;
  }

  return newResult(new jae(rel));
}

}

/* EOF */
