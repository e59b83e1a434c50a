/*
 * Decodes a 16-bit image into not_r16 by matching its 13 fixed bits and reading the 3-bit register
 * field that the mask leaves free. A mismatch or a null register read returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.not_r16;

public final class DecoderNot_r16 extends DecoderItem {
  private static DecoderNot_r16 instance = null;

  public static DecoderNot_r16 get() {
    if (null == instance) {
      instance = new DecoderNot_r16();
    }
    return instance;
  }

  /**
   * A 16-bit image split as 13 fixed bits and a 3-bit register (13+3 = 16).
   */
  private DecoderNot_r16() {
    super(16, true,
      "1111011111010000",
      "1111111111111000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    // Keeps bits 0 to getMaxImageSize() - 1 of the input, so bits past the instruction are not
    // seen by the readers below.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // The position is shared instance state, so it is reset before matching starts.
    resetPosition();

    R16 op1 = null;

    // These 13 bits are the leading 13 characters of the opcode string in the constructor, which
    // is the part the mask fixes.
    if (!matchNextOpc(image, BitVector.valueOf("1111011111010", 2, 13))) {
      return null;
    }

    op1 = readNextPrimitive(image, DecoderR16.get());
    if (null == op1) {
      return null;
    }

    return newResult(new not_r16(op1));
  }
}
