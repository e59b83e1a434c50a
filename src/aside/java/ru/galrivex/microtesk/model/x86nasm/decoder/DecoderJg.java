/*
 * Decodes a 16-bit jg image: the fixed opcode byte 01111111, then an 8-bit relative operand from
 * DecoderREL8. It returns null unless both the opcode and the operand read succeed.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jg;

public final class DecoderJg extends DecoderItem {
  private static DecoderJg instance = null;

  public static DecoderJg get() {
    if (null == instance) {
      instance = new DecoderJg();
    }
    return instance;
  }

  private DecoderJg() {
    super(
      16,
      true,
      "0111111100000000",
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

  // Re-matches the opcode byte after the whole-image pre-check, advancing past it so the relative
  // read starts at bit 8.
  if (!matchNextOpc(image, BitVector.valueOf("01111111", 2, 8))) {
      return null;
  }
  rel = readNextPrimitive(image, DecoderREL8.get());
  if (null == rel) {
    return null;
  }

  return newResult(new jg(rel));
}

}

/* EOF */
