/*
 * Decodes a 16-bit word as mov_r8r8, a move between two 8-bit registers. The whole word must match
 * the 10 fixed bits of the pattern first. After the reset, that field is consumed, and DecoderR8
 * reads the destination and then the source from the two trailing 3-bit fields. Null is returned
 * on any failure.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.op.mov_r8r8;

public final class DecoderMov_r8r8 extends DecoderItem {
  private static DecoderMov_r8r8 instance = null;
  
  public static DecoderMov_r8r8 get() {
    if (null == instance) {
      instance = new DecoderMov_r8r8();
    }
    
    return instance;
  }

  private DecoderMov_r8r8() {
    super(
      16,
      true,
      "1000101011000000",
      "1111111111000000"
    );
  }
  
  public DecoderResult decode(BitVector insn) {
    if (!isOpcMatch(insn)) {
      return null;
    }
    resetPosition();

    R8 dst = null;
    R8 src = null;
    if (!matchNextOpc(insn, BitVector.valueOf("1000101011", 2, 10))) {
      return null;
    }
    // Destination comes first in the bit order. Reversing the two reads would swap the operands in
    // the result.
    dst = (R8) readNextPrimitive(insn, DecoderR8.get());
    if (null == dst) {
      return null;
    }
    src = (R8) readNextPrimitive(insn, DecoderR8.get());
    if (null == src) {
      return null;
    }

    return newResult(new mov_r8r8(dst, src));
  }
}
