/*
 * Recognizes the 32-bit mflo encoding, whose only free field is a five-bit destination register,
 * and rebuilds it as an mflo operation.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.mflo;

public final class DecoderMflo extends DecoderItem {
  private static DecoderMflo instance = null;

  public static DecoderMflo get() {
    if (null == instance) {
      instance = new DecoderMflo();
    }

    return instance;
  }

  private DecoderMflo() {
    // The mask leaves only five bits unconstrained: positions 16 to 20, counting from zero at the
    // left. All other bits must equal the pattern.
    super(
      32,
      true,
      "00000000000000000000000000010010",
      "11111111111111110000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    REG rd = null;

    if (!matchNextOpc(image, BitVector.valueOf("0000000000000000", 2, 16))) {
      return null;
    }

    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd) {
      return null;
    }

    // Must match the last eleven pattern bits, which end in 10010.
    if (!matchNextOpc(image, BitVector.valueOf("00000010010", 2, 11))) {
      return null;
    }

    return newResult(new mflo(rd));
  }
}
