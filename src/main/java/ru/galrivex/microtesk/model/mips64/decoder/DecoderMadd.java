/*
 * Decodes a 32-bit word as madd: opcode 011100, registers rs and rt, then 16 zero bits. The layout
 * is the one dmult uses, with the distinguishing value moved from the tail to the opcode.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.madd;

public final class DecoderMadd extends DecoderItem {

  private static DecoderMadd instance = null;

  public static DecoderMadd get() {
    if (null == instance) {
      instance = new DecoderMadd();
    }

    return instance;
  }

  private DecoderMadd() {
    // The opcode string is 011100 followed by zeros, and the mask fixes the top 6 and low 16 bits,
    // so only rs and rt vary.
    super(32, true, "01110000000000000000000000000000",
          "11111100000000001111111111111111");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    R rs = null;
    R rt = null;

    if (!matchNextOpc(image, BitVector.valueOf("011100", 2, 6))) {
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

    // All 16 low bits must be zero, or the word is rejected with null.
    if (!matchNextOpc(image, BitVector.valueOf("0000000000000000", 2, 16))) {
      return null;
    }

    return newResult(new madd(rs, rt));
  }
}
