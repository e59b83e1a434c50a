/*
 * Recognizes exactly one 32-bit word and turns it into a syscall operation with no operands.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.op.syscall;

public final class DecoderSyscall extends DecoderItem {
  private static DecoderSyscall instance = null;

  public static DecoderSyscall get() {
    if (null == instance)
      instance = new DecoderSyscall();
    return instance;
  }

  private DecoderSyscall() {
    // The mask is all ones, so every bit must equal the pattern, and the only accepted image is
    // 0x0000000C.
    super(32, true, "00000000000000000000000000001100", "11111111111111111111111111111111");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    // The whole 32-bit word is consumed as the opcode, which leaves no operand fields to read.
    if (!matchNextOpc(image, BitVector.valueOf("00000000000000000000000000001100", 2, 32))) {
      return null;
    }
    return newResult(new syscall());
  }
}
