/*
 * Recognizes one fixed 32-bit word and turns it into a mips_break operation without operands.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.op.mips_break;

public final class DecoderMips_break extends DecoderItem {
  private static DecoderMips_break instance = null;

  public static DecoderMips_break get() {
    if (null == instance) {
      instance = new DecoderMips_break();
    }

    return instance;
  }

  private DecoderMips_break() {
    // The all-ones mask leaves no free bits, and this pattern differs from the syscall word only
    // in its last bit.
    super(
      32,
      true,
      "00000000000000000000000000001101",
      "11111111111111111111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    // The full word is matched at once, since there are no fields to read.
    if (!matchNextOpc(image, BitVector.valueOf("00000000000000000000000000001101", 2, 32))) {
      return null;
    }

    return newResult(new mips_break());
  }
}
