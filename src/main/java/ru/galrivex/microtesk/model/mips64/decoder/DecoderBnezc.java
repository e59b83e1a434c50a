/*
 * Decodes a 32-bit word whose top six bits are 111110 into a bnezc operation holding an rs
 * register and a 21-bit unsigned offset. decode checks the fixed opcode, rewinds the position kept
 * by the shared singleton, then reads opcode, rs and offset in bit order, returning null at the
 * first step that fails.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderBnezc extends DecoderItem {
  private static DecoderBnezc instance = null;

  public static DecoderBnezc get() {
    if (null == instance) {
      instance = new DecoderBnezc();
    }
    return instance;
  }

  /**
   * Only the 6-bit opcode is fixed; rs takes 5 bits and the offset the remaining 21, so 6 + 5 + 21
   * = 32.
   */
  private DecoderBnezc() {
    super(32,
          true,
          "11111000000000000000000000000000",
          "11111100000000000000000000000000");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ =
      TempVars.newFactory().create();

    ru.galrivex.microtesk.model.mips64.mode.R rs = null;
    Immediate offset = null;
    if (!matchNextOpc(image, BitVector.valueOf("111110", 2, 6))) {
      return null;
    }
    // rs comes from the shared DecoderR instance; a null from it means bits 25..21 did not decode
    // as a register, and the word is rejected.
    rs = (ru.galrivex.microtesk.model.mips64.mode.R)readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }
    // A 21-bit offset decoder is used here, not the 16-bit one that DecoderBltzl uses.
    offset = readNextImmediate(image, Type.CARD(21));
    if (null == offset) {
      return null;
    }
    return newResult(new
      ru.galrivex.microtesk.model.mips64.op.bnezc(rs, offset));
  }
}
