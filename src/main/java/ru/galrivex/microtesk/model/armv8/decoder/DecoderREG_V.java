/*
 * Reads a 5-bit image as one TypeDefs.INDEX immediate and wraps it in a REG_V. The null pattern
 * arguments leave no fixed bits, so it decodes exactly like DecoderREG_32 apart from the operand
 * type it produces.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG_V;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderREG_V extends DecoderItem {
  /**
   * The shared instance is created by the first get() call, and decode resets its read position
   * before each use.
   */
  private static DecoderREG_V instance = null;

  public static DecoderREG_V get() {
    if (null == instance) {
      instance = new DecoderREG_V();
    }
    return instance;
  }

  private DecoderREG_V() {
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

    i = readNextImmediate(image, TypeDefs.INDEX);

    return newResult(new REG_V(i));
  }
}
