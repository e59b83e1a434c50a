/*
 * Recognizes the 32-bit mfhi encoding, in which only one five-bit field varies, and rebuilds it as
 * an mfhi operation on that register.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.mfhi;

public final class DecoderMfhi extends DecoderItem {
  private static DecoderMfhi instance = null;

  public static DecoderMfhi get() {
    if (null == instance) {
      instance = new DecoderMfhi();
    }

    return instance;
  }

  private DecoderMfhi() {
    super(
      32,
      true,
      "00000000000000000000000000010000",
      "11111111111111110000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    REG rd = null;

    // The sixteen leading bits must be zero. Together with the five-bit rd and the eleven-bit tail
    // below, they fill 16 + 5 + 11 = 32 bits.
    if (!matchNextOpc(image, BitVector.valueOf("0000000000000000", 2, 16))) {
      return null;
    }

    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd) {
      return null;
    }

    // This tail sets mfhi apart from DecoderMflo, whose tail differs in a single bit.
    if (!matchNextOpc(image, BitVector.valueOf("00000010000", 2, 11))) {
      return null;
    }

    return newResult(new mfhi(rd));
  }
}
