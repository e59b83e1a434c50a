/*
 * Decodes a 16-bit jna image: the fixed opcode byte 01110110, then an 8-bit relative operand from
 * DecoderREL8. It returns null unless both the opcode and the operand read succeed.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jna;

public final class DecoderJna extends DecoderItem {
  private static DecoderJna instance = null;

  public static DecoderJna get() {
    if (null == instance) {
      instance = new DecoderJna();
    }
    return instance;
  }

  /**
   * DecoderJbe declares this same width, opcode and mask, so this decoder and DecoderJbe accept
   * exactly the same images.
   */
  private DecoderJna() {
    super(
      16,
      true,
      "0111011000000000",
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

  if (!matchNextOpc(image, BitVector.valueOf("01110110", 2, 8))) {
      return null;
  }
  rel = readNextPrimitive(image, DecoderREL8.get());
  if (null == rel) {
    return null;
  }

  return newResult(new jna(rel));
}

}

/* EOF */
