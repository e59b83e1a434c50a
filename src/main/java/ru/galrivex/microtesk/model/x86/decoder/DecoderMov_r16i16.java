/*
 * Decodes a 32-bit word as mov_r16i16 with a 16-bit register destination and an IMM16 source.
 * After the whole-word pattern check, two fixed 5-bit fields are each followed by a register
 * field, and the remaining bits are handed to DecoderIMM16. Any mismatch or null operand aborts
 * with null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.IMM16;
import ru.galrivex.microtesk.model.x86.mode.R16;
import ru.galrivex.microtesk.model.x86.op.mov_r16i16;

public final class DecoderMov_r16i16 extends DecoderItem {
  private static DecoderMov_r16i16 instance = null;
  
  public static DecoderMov_r16i16 get() {
    if (null == instance) {
      instance = new DecoderMov_r16i16();
    }
    
    return instance;
  }

  private DecoderMov_r16i16() {
    super(
      32,
      true,
      "10111000110010000000000000000000",
      "11111000111110000000000000000000"
    );
  }
  
  public DecoderResult decode(BitVector insn) {
    if (!isOpcMatch(insn)) {
      return null;
    }
    resetPosition();

    R16 dst = null;
    IMM16 src = null;
    if (!matchNextOpc(insn, BitVector.valueOf("10111", 2, 5))) {
      return null;
    }
    dst = (R16) readNextPrimitive(insn, DecoderR16.get());
    if (null == dst) {
      return null;
    }
    if (!matchNextOpc(insn, BitVector.valueOf("11001", 2, 5))) {
      return null;
    }
    // This second read replaces the register decoded at the first field, so only the value from
    // after 11001 is passed to mov_r16i16.
    dst = (R16) readNextPrimitive(insn, DecoderR16.get());
    if (null == dst) {
      return null;
    }
    // What remains for the immediate is 32 − 5 − 3 − 5 − 3 = 16 bits, matching the 16 low zero
    // bits in the mask.
    src = (IMM16) readNextPrimitive(insn, DecoderIMM16.get());
    if (null == src) {
      return null;
    }

    return newResult(new mov_r16i16(dst, src));
  }
}
