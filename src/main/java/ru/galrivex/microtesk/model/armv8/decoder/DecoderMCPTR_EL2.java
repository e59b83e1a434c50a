/*
 * Matches a fixed 15-bit encoding and returns an MCPTR_EL2 result. It shares its first, third,
 * fourth and fifth fields with the EL3 decoder; the second field is 100 here.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCPTR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCPTR_EL2 extends DecoderItem {
  private static DecoderMCPTR_EL2 instance = null;

  public static DecoderMCPTR_EL2 get() {
    if (null == instance) {
      instance = new DecoderMCPTR_EL2();
    }
    return instance;
  }

  private DecoderMCPTR_EL2() {
    // Built from 1+100+0001+0001+010 = 110000010001010, the same five fields that decode walks.
    super(
      15,
      true,
      "110000010001010",
      "111111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // Without this rewind, the singleton's cursor would still point past the previous call's
    // fields.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }
    // Reached only when all five fields match; any mismatch has already returned null.
    return newResult(new MCPTR_EL2());
  }
}
