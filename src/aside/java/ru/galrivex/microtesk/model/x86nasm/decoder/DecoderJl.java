/*
 * Decodes a 16-bit jl image: the fixed opcode byte 01111100, then an 8-bit relative operand from
 * DecoderREL8. It returns null unless both the opcode and the operand read succeed.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jl;

public final class DecoderJl extends DecoderItem {
  private static DecoderJl instance = null;

  public static DecoderJl get() {
    if (null == instance) {
      instance = new DecoderJl();
    }
    return instance;
  }

  private DecoderJl() {
    super(
      16,
      true,
      "0111110000000000",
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
  if (!matchNextOpc(image, BitVector.valueOf("01111100", 2, 8))) {
      return null;
  }
  rel = readNextPrimitive(image, DecoderREL8.get());
  if (null == rel) {
    return null;
  }

  return newResult(new jl(rel));
}

}

/* EOF */
