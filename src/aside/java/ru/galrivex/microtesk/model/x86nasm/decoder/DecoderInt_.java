/*
 * Decodes a 24-bit int_ image: the fixed opcode byte 11001101 followed by a 16-bit immediate read
 * through DecoderIMM16. The pre-check pins only the first 8 bits, so every immediate value from
 * all zeros to all ones passes to the field read.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM16;
import ru.galrivex.microtesk.model.x86nasm.op.int_;

public final class DecoderInt_ extends DecoderItem {
  private static DecoderInt_ instance = null;

  public static DecoderInt_ get() {
    if (null == instance) {
      instance = new DecoderInt_();
    }
    return instance;
  }

  private DecoderInt_() {
    super(
      24,
      true,
      "110011010000000000000000",
      "111111110000000000000000"
    );
  }

@Override
public DecoderResult decode(BitVector image) {
  if (!isOpcMatch(image)) {
    return null;
  }

  resetPosition();

  IMM16 val = null;

  // Consumes the opcode byte; 8 bits here plus 16 for IMM16 make up the declared width of 24.
  if (!matchNextOpc(image, BitVector.valueOf("11001101", 2, 8))) {
      return null;
  }
  // A null from DecoderIMM16 aborts the decode, so no int_ is ever built without its value.
  val = (IMM16) readNextPrimitive(image, DecoderIMM16.get());
  if (null == val) {
    return null;
  }

  return newResult(new int_(val));
}

}

/* EOF */
