/*
 * Recognizes exactly one fixed 32-bit word and turns it into a syscall operation that carries no
 * operands.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.op.syscall;

public final class DecoderSyscall extends DecoderItem {
  private static DecoderSyscall instance = null;

  public static DecoderSyscall get() {
    if (null == instance) {
      instance = new DecoderSyscall();
    }

    return instance;
  }

  private DecoderSyscall() {
    // The mask is all ones, so every bit counts and no field is left over for operands.
    super(
      32,
      true,
      "00000000000000000000000000001100",
      "11111111111111111111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    // The whole word is matched in a single step by repeating the full pattern.
    if (!matchNextOpc(image, BitVector.valueOf("00000000000000000000000000001100", 2, 32))) {
      return null;
    }

    return newResult(new syscall());
  }
}
