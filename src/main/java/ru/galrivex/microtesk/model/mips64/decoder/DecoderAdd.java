/*
 * Decodes a 32-bit add word. After the opcode/mask test it checks a six-bit zero prefix, reads rs,
 * rt and rd through DecoderR, and checks the eleven-bit tail 00000100000 before building an add.
 * Any failed step returns null at once.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.add;

public final class DecoderAdd extends DecoderItem {

  private static DecoderAdd instance = null;

  public static DecoderAdd get() {
    if (null == instance) {
      instance = new DecoderAdd();
    }

    return instance;
  }

  private DecoderAdd() {
    // The mask fixes the top six and bottom eleven bits and leaves free the fifteen bits between
    // them, which hold the three register fields.
    super(32, true, "00000000000000000000000000100000",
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

    // A null from DecoderR here ends decoding before rt and rd are read.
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

    if (!matchNextOpc(image, BitVector.valueOf("00000100000", 2, 11))) {
      return null;
    }

    // The reads ran rs, rt, rd, but the constructor takes rd first, so argument order differs from
    // read order.
    return newResult(new add(rd, rs, rt));
  }
}
