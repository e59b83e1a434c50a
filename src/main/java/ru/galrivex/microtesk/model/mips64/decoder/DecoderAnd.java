/*
 * Decodes a 32-bit and word using the same layout as add and addu. It checks a zero six-bit
 * prefix, reads rs, rt and rd via DecoderR, then checks the eleven-bit tail 00000100100, building
 * and(rd, rs, rt). Any failure returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.and;

public final class DecoderAnd extends DecoderItem {

  private static DecoderAnd instance = null;

  public static DecoderAnd get() {
    if (null == instance) {
      instance = new DecoderAnd();
    }

    return instance;
  }

  private DecoderAnd() {
    // The opcode shares its all-zero top six bits with add and addu. The fixed low eleven bits,
    // 00000100100, are what set it apart from them.
    super(32, true, "00000000000000000000000000100100",
          "11111100000000000000011111111111");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    R rd = null;
    R rs = null;
    R rt = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
      return null;
    }

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }

    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }

    // matchNextOpc rechecks the same eleven bits that isOpcMatch already tested under the mask.
    if (!matchNextOpc(image, BitVector.valueOf("00000100100", 2, 11))) {
      return null;
    }

    return newResult(new and(rd, rs, rt));
  }
}
