/*
 * Decodes a 64-bit bundle into a vliw operation built from two sub-operations, one decoded by
 * DecoderChannel1 and the next by DecoderChannel2. It returns null if either fails.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.vliw.op.vliw;

public final class DecoderVliw extends DecoderItem {
  private static DecoderVliw instance = null;

  public static DecoderVliw get() {
    if (null == instance) {
      instance = new DecoderVliw();
    }
    return instance;
  }

  private DecoderVliw() {
    // No pattern or mask is given, so the constant-bit checks happen inside the channel decoders.
    super(64, true, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    IsaPrimitive c1 = null;
    IsaPrimitive c2 = null;

    // Channel 1 is read first from the reset position, and channel 2 continues after it. Swapping
    // these calls would decode the wrong bits.
    c1 = readNextPrimitive(image, DecoderChannel1.get());
    if (null == c1) {
      return null;
    }
    c2 = readNextPrimitive(image, DecoderChannel2.get());
    if (null == c2) {
      return null;
    }

    // Both channels are non-null here, because each failed read has already returned null.
    return newResult(new vliw(c1, c2));
  }
}
