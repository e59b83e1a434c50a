/*
 * Decodes a 17-bit word as mov_r16rseg, moving a segment register into a 16-bit register. Unlike
 * the other items here, the constructor passes no pattern and no mask, so isOpcMatch has no fixed
 * bits from this class to compare. The bits are then consumed in order: a 10-bit fixed field, a
 * 1-bit field, the segment register via DecoderRSEG16, and the general register via DecoderR16.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.mov_r16rseg;

/**
 * The 17-bit layout is 1000110011, one zero bit, a segment register field, then a 3-bit register:
 * 10 + 1 + 3 + 3 = 17.
 */
public final class DecoderMov_r16rseg extends DecoderItem {
  private static DecoderMov_r16rseg instance = null;
  
  public static DecoderMov_r16rseg get() {
    if (null == instance) {
      instance = new DecoderMov_r16rseg();
    }
    
    return instance;
  }

  /**
   * Both the pattern and the mask are null here. Any fixed-bit checking therefore rests on the
   * matchNextOpc calls in decode.
   */
  private DecoderMov_r16rseg() {
    super(
      17,
      false,
      null,
      null
    );
  }
  
  public DecoderResult decode(BitVector insn) {
    if (!isOpcMatch(insn)) {
      return null;
    }
    resetPosition();

    R16 dst = null;
    RSEG16 src = null;
    if (!matchNextOpc(insn, BitVector.valueOf("1000110011", 2, 10))) {
      return null;
    }
    // The single zero bit heads the reg field, which holds the segment register.
    if (!matchNextOpc(insn, BitVector.valueOf("0", 2, 1))) {
      return null;
    }
    // The segment register is read before the general register even though mov_r16rseg takes (dst,
    // src). Swapping these two reads would attach each field to the wrong operand.
    src = (RSEG16) readNextPrimitive(insn, DecoderRSEG16.get());
    if (null == src) {
      return null;
    }
    dst = (R16) readNextPrimitive(insn, DecoderR16.get());
    if (null == dst) {
      return null;
    }

    return newResult(new mov_r16rseg(dst, src));
  }
}
