/*
 * Decodes a 16-bit word as mov_r16r16, a move between two 16-bit registers. Once the whole word
 * matches, a 10-bit fixed field is consumed. Two register fields follow, each decoded by the
 * shared DecoderR16 singleton. The first becomes the destination and the second the source. A null
 * from either read returns null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R16;
import ru.galrivex.microtesk.model.x86.op.mov_r16r16;

public final class DecoderMov_r16r16 extends DecoderItem {
  private static DecoderMov_r16r16 instance = null;
  
  public static DecoderMov_r16r16 get() {
    if (null == instance) {
      instance = new DecoderMov_r16r16();
    }
    
    return instance;
  }

  private DecoderMov_r16r16() {
    super(
      16,
      true,
      "1000101111000000",
      "1111111111000000"
    );
  }
  
  public DecoderResult decode(BitVector insn) {
    if (!isOpcMatch(insn)) {
      return null;
    }
    resetPosition();

    R16 dst = null;
    R16 src = null;
    // The widths add up as 10 fixed bits plus two 3-bit register fields, 10 + 3 + 3 = 16, so after
    // the source read every bit has been consumed.
    if (!matchNextOpc(insn, BitVector.valueOf("1000101111", 2, 10))) {
      return null;
    }
    dst = (R16) readNextPrimitive(insn, DecoderR16.get());
    if (null == dst) {
      return null;
    }
    src = (R16) readNextPrimitive(insn, DecoderR16.get());
    if (null == src) {
      return null;
    }

    return newResult(new mov_r16r16(dst, src));
  }
}
