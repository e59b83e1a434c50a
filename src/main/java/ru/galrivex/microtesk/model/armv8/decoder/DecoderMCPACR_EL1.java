/*
 * Recognises a single fixed 15-bit pattern and returns an MCPACR_EL1 result wrapped by newResult.
 * Any mismatch, in the up-front isOpcMatch check or in a later field, gives null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCPACR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCPACR_EL1 extends DecoderItem {
  private static DecoderMCPACR_EL1 instance = null;

  public static DecoderMCPACR_EL1 get() {
    if (null == instance) {
      instance = new DecoderMCPACR_EL1();
    }
    return instance;
  }

  private DecoderMCPACR_EL1() {
    // The fields from decode, 1+000+0001+0000+010, concatenate to 100000010000010, the 15-bit
    // opcode given here.
    super(
      15,
      true,
      "100000010000010",
      "111111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // The shared singleton keeps the match position, so it is reset at the start of each call.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }
    // This is reached only after all five fields match, and a fresh MCPACR_EL1 is created for each
    // successful decode.
    return newResult(new MCPACR_EL1());
  }
}
