/*
 * Recognizes exactly one 32-bit image as syscall and builds a syscall object with no operands,
 * through a single shared instance.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.syscall;

public final class DecoderSyscall extends DecoderItem {
  private static DecoderSyscall instance = null;

  public static DecoderSyscall get() {
    if (null == instance)
      instance = new DecoderSyscall();

    return instance;
  }

  /**
   * Every mask bit is one, so all 32 bits are compared and only this value passes.
   */
  private DecoderSyscall() {
    // syscall
    super(32, true, "00000000000000000000000000001100", "11111111111111111111111111111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    // There are no fields, so the whole 32-bit value is matched in one step.
    if (!matchNextOpc(image, BitVector.valueOf("00000000000000000000000000001100", 2, 32)))
      return null;

    return newResult(new syscall());
  }
}
