/*
 * Turns a 5-bit image into a REG_32 operand by reading it as a TypeDefs.INDEX immediate, with no
 * fixed opcode bits because both pattern arguments are null. DecoderOrr_bitwise_32 calls it three
 * times, once each for the rm, rn and rd fields.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderREG_32 extends DecoderItem {
  private static DecoderREG_32 instance = null;

  public static DecoderREG_32 get() {
    if (null == instance) {
      instance = new DecoderREG_32();
    }
    return instance;
  }

  private DecoderREG_32() {
    super(
        5,
        true,
        null,
        null);
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    Immediate i = null;

    // This single read covers the whole 5-bit image, so nothing is left to check before the
    // operand is built.
    i = readNextImmediate(image, TypeDefs.INDEX);

    return newResult(new REG_32(i));
  }
}
