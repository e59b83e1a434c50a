/*
 * Decodes one fixed 15-bit encoding into an MCPACR_EL12 result. It differs from the EL1 decoder
 * only in the second field, 101 rather than 000.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCPACR_EL12;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCPACR_EL12 extends DecoderItem {
  private static DecoderMCPACR_EL12 instance = null;

  public static DecoderMCPACR_EL12 get() {
    if (null == instance) {
      instance = new DecoderMCPACR_EL12();
    }
    return instance;
  }

  private DecoderMCPACR_EL12() {
    // The opcode is the concatenation 1+101+0001+0000+010 = 110100010000010, which matches the
    // fields tested in decode.
    super(
      15,
      true,
      "110100010000010",
      "111111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    // Each BitVector.valueOf call parses a binary string to the stated width; here "1" becomes a
    // 1-bit vector.
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3))) {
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
    // A new MCPACR_EL12 object is built per match, so no result is shared between calls.
    return newResult(new MCPACR_EL12());
  }
}
