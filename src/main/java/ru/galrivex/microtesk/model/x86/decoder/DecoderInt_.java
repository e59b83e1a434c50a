/*
 * Decodes the 24-bit interrupt encoding, a fixed 11001101 byte followed by a value read through
 * DecoderIMM16, and produces an int_ operation. It returns null when the opcode, the prefix byte
 * or the operand read fails.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.IMM16;
import ru.galrivex.microtesk.model.x86.op.int_;

public final class DecoderInt_ extends DecoderItem {
  private static DecoderInt_ instance = null;

  public static DecoderInt_ get() {
    if (null == instance) {
      instance = new DecoderInt_();
    }
    return instance;
  }

  private DecoderInt_() {
    // Opcode: 110011010000000000000000
    // Mask: 111111110000000000000000
    super(24, true, "110011010000000000000000", "111111110000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    IMM16 val = null;
    // The mask fixes only the top 8 bits, so 11001101 followed by any 16 bits passes, and the bits
    // after this byte are left for the IMM16 operand.
    if (!matchNextOpc(image, BitVector.valueOf("11001101", 2, 8))) {
      return null;
    }
    val = (IMM16) readNextPrimitive(image, DecoderIMM16.get());
    if (null == val) {
      return null;
    }
    return newResult(new int_(val));
  }
}
