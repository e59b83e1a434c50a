/*
 * Matches a fixed 15-bit encoding and returns an MCPTR_EL3 result. It is the same as the EL2
 * decoder apart from the second field, 110.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCPTR_EL3;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCPTR_EL3 extends DecoderItem {
  private static DecoderMCPTR_EL3 instance = null;

  public static DecoderMCPTR_EL3 get() {
    if (null == instance) {
      instance = new DecoderMCPTR_EL3();
    }
    return instance;
  }

  private DecoderMCPTR_EL3() {
    // The opcode concatenates the decode fields 1+110+0001+0001+010, giving 111000010001010.
    super(
      15,
      true,
      "111000010001010",
      "111111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    // Only bits 0 to getMaxImageSize()-1 of img take part in the matches below.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    // This is the only field that separates this decoder from DecoderMCPTR_EL2, which expects 100
    // here.
    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3))) {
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
    return newResult(new MCPTR_EL3());
  }
}
