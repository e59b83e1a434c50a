package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;

/**
 * Decodes a 5-bit general-purpose register field. It has no fixed opcode or mask, so all 5 bits are
 * the index.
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
    super(5, true, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The instance is shared by every operation with a register field, so the read position must
    // be reset on each call.
    resetPosition();
    Immediate index = null;

    index = readNextImmediate(image, TypeDefs.INDEX);

    return newResult(new REG(index));
  }
}
