/*
 * Decodes a 16-bit word as mul_r8 with one 8-bit register operand. The flow matches the 16-bit
 * variant: whole-word match, reset, the 13-bit fixed field, then one register read through
 * DecoderR8. Its 13-bit field differs in one bit, 1111011011100 against 1111011111100. That single
 * bit is what separates the two decoders.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.op.mul_r8;

/**
 * The mask fixes 13 bits, 1111011011100, and leaves the low three bits for the 8-bit register
 * operand: 13 + 3 = 16.
 */
public final class DecoderMul_r8 extends DecoderItem {
  private static DecoderMul_r8 instance = null;
  
  public static DecoderMul_r8 get() {
    if (null == instance) {
      instance = new DecoderMul_r8();
    }
    
    return instance;
  }

  private DecoderMul_r8() {
    super(
      16,
      true,
      "1111011011100000",
      "1111111111111000"
    );
  }
  
  public DecoderResult decode(BitVector insn) {
    if (!isOpcMatch(insn)) {
      return null;
    }
    resetPosition();

    R8 op1 = null;
    if (!matchNextOpc(insn, BitVector.valueOf("1111011011100", 2, 13))) {
      return null;
    }
    op1 = (R8) readNextPrimitive(insn, DecoderR8.get());
    // A null from DecoderR8 ends the decode, leaving no partial result.
    if (null == op1) {
      return null;
    }

    return newResult(new mul_r8(op1));
  }
}
