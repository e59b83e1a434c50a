/*
 * Decodes a 5-bit image into an R register operand by reading the whole field as one INDEX
 * immediate. The three-register decoders reach it through get.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;

public final class DecoderR extends DecoderItem {
  private static DecoderR instance = null;

  public static DecoderR get() {
    if (null == instance) {
      instance = new DecoderR();
    }
    return instance;
  }

  private DecoderR() {
    // The width of 5 is the size each register field takes in the 32-bit decoders. For example,
    // DecoderMUL splits its word as 6 + 5 + 5 + 5 + 11 = 32.
    super(5, true, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    // The position is reset before reading, so the immediate is taken from the start of the 5-bit
    // image.
    resetPosition();

    Immediate i = null;

    i = readNextImmediate(image, TypeDefs.INDEX);

    return newResult(new R(i));
  }
}
