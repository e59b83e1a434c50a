/*
 * Decodes a 16-bit ja image: the fixed opcode byte 01110111 followed by an 8-bit relative operand
 * read through DecoderREL8. A mismatch or a failed operand read returns null rather than a partial
 * result.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.ja;

public final class DecoderJa extends DecoderItem {
  private static DecoderJa instance = null;

  public static DecoderJa get() {
    if (null == instance) {
      instance = new DecoderJa();
    }
    return instance;
  }

  /**
   * The mask 11111111 00000000 pins only the first byte, so any low byte passes the pre-check and
   * is then interpreted by DecoderREL8.
   */
  private DecoderJa() {
    super(
      16,
      true,
      "0111011100000000",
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

  if (!matchNextOpc(image, BitVector.valueOf("01110111", 2, 8))) {
      return null;
  }
  rel = readNextPrimitive(image, DecoderREL8.get());
  if (null == rel) {
    return null;
  }

  return newResult(new ja(rel));
}

}

/* EOF */
