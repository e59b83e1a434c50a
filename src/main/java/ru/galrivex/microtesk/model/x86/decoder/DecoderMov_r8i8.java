/*
 * Decodes a 24-bit word as mov_r8i8 with an 8-bit register destination and an IMM8 source. It uses
 * the same two-field layout as the 16-bit immediate move: fixed 10110, register, fixed 11001,
 * register, then the immediate from DecoderIMM8. Each step can end decoding with null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.op.mov_r8i8;

public final class DecoderMov_r8i8 extends DecoderItem {
  private static DecoderMov_r8i8 instance = null;
  
  public static DecoderMov_r8i8 get() {
    if (null == instance) {
      instance = new DecoderMov_r8i8();
    }
    
    return instance;
  }

  private DecoderMov_r8i8() {
    super(
      24,
      true,
      "101100001100100000000000",
      "111110001111100000000000"
    );
  }
  
  public DecoderResult decode(BitVector insn) {
    if (!isOpcMatch(insn)) {
      return null;
    }
    resetPosition();

    R8 dst = null;
    IMM8 src = null;
    if (!matchNextOpc(insn, BitVector.valueOf("10110", 2, 5))) {
      return null;
    }
    dst = (R8) readNextPrimitive(insn, DecoderR8.get());
    if (null == dst) {
      return null;
    }
    if (!matchNextOpc(insn, BitVector.valueOf("11001", 2, 5))) {
      return null;
    }
    // The second register read overwrites dst. mov_r8i8 receives the field that follows 11001, not
    // the one after 10110.
    dst = (R8) readNextPrimitive(insn, DecoderR8.get());
    if (null == dst) {
      return null;
    }
    // The bits left for the immediate are 24 − (5 + 3 + 5 + 3) = 8, the low zero byte of the mask.
    src = (IMM8) readNextPrimitive(insn, DecoderIMM8.get());
    if (null == src) {
      return null;
    }

    return newResult(new mov_r8i8(dst, src));
  }
}
