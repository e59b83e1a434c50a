/*
 * Decodes a five-bit coprocessor-0 register field into an RCOP0 value. DecoderLwc0, DecoderSwc0,
 * DecoderMfc0 and DecoderMtc0 each pass it to readNextPrimitive.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.RCOP0;

public final class DecoderRCOP0 extends DecoderItem {
  private static DecoderRCOP0 instance = null;

  public static DecoderRCOP0 get() {
    if (null == instance) {
      instance = new DecoderRCOP0();
    }

    return instance;
  }

  private DecoderRCOP0() {
    // The width of 5 matches the coprocessor-0 register fields, and no pattern or mask strings are
    // passed.
    super(5, true, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    Immediate index = null;

    // The whole field becomes one INDEX-typed immediate, which RCOP0 wraps.
    index = readNextImmediate(image, TypeDefs.INDEX);

    return newResult(new RCOP0(index));
  }
}
