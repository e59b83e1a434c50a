/*
 * Decodes the register-destination XOR with a 16-bit immediate. After the opcode check and a
 * position reset, a 13-bit fixed pattern is matched. The R16 register and the IMM16 immediate are
 * then read in that order, and null is returned if any step fails.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.IMM16;
import ru.galrivex.microtesk.model.x86.mode.R16;
import ru.galrivex.microtesk.model.x86.op.xor_r16i16;

/**
 * Decodes xor_r16i16: 32 bits of fixed fields and operands.
 */
public final class DecoderXor_r16i16 extends DecoderItem {
  private static DecoderXor_r16i16 instance = null;

  public static DecoderXor_r16i16 get() {
    if (null == instance)
      instance = new DecoderXor_r16i16();
    return instance;
  }

  private DecoderXor_r16i16() {
    super(32, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    R16 op1 = null;
    IMM16 op2 = null;

    // No prefix or segment register comes before this pattern, unlike the memory forms, and only
    // the eighth bit sets it apart from the xor_r8i8 pattern.
    if (!matchNextOpc(image, BitVector.valueOf("1000000111110", 2, 13)))
      return null;
    op1 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op1) return null;
    op2 = (IMM16) readNextPrimitive(image, DecoderIMM16.get());
    if (null == op2) return null;

    return newResult(new xor_r16i16(op1, op2));
  }
}
