/*
 * Decodes the XOR that has an 8-bit register destination and an 8-bit immediate. After the opcode
 * check and a position reset, a 13-bit fixed pattern is matched, and then the R8 register and the
 * IMM8 immediate are read in that order. Null is returned if any step fails.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.op.xor_r8i8;

/**
 * Decodes xor_r8i8: 24 bits of fixed fields and operands.
 */
public final class DecoderXor_r8i8 extends DecoderItem {
  private static DecoderXor_r8i8 instance = null;

  public static DecoderXor_r8i8 get() {
    if (null == instance)
      instance = new DecoderXor_r8i8();
    return instance;
  }

  private DecoderXor_r8i8() {
    super(24, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    R8 op1 = null;
    IMM8 op2 = null;

    // A single bit, the eighth, separates this pattern from the xor_r16i16 one, and that bit
    // decides whether the 8-bit or the 16-bit register and immediate decoders are used.
    if (!matchNextOpc(image, BitVector.valueOf("1000000011110", 2, 13)))
      return null;
    op1 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op1) return null;
    op2 = (IMM8) readNextPrimitive(image, DecoderIMM8.get());
    if (null == op2) return null;

    return newResult(new xor_r8i8(op1, op2));
  }
}
