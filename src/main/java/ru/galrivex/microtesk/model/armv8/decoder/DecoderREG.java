/*
 * Has no fixed opcode: the constructor passes null for both the opcode and the mask strings.
 * decode() slices the image to its 5-bit width, rewinds, reads one immediate and wraps it in a new
 * REG. The single instance is created lazily and shared.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

/**
 * Decodes a 5-bit register field into a REG operand. DecoderOrr_bitwise uses it for rd, rn
 * and rm.
 */
public final class DecoderREG extends DecoderItem {
  private static DecoderREG instance = null;

  public static DecoderREG get() {
    if (null == instance) {
      instance = new DecoderREG();
    }
    return instance;
  }

  private DecoderREG() {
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

    // This is the only read. No literal fields come before it, so the immediate starts at the
    // reset position and is typed TypeDefs.INDEX.
    i = readNextImmediate(image, TypeDefs.INDEX);

    return newResult(new REG(i));
  }
}
