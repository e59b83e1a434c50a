/*
 * Recognizes 000000, registers rs, rt and rd, and the 11 fixed bits 00000100101, and produces an
 * or operation. isOpcMatch first checks the 17 fixed bits under the mask. decode then matches the
 * same bits again piece by piece while reading the three five-bit register fields between them. A
 * null from any step means the word is not this instruction.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.or;

public final class DecoderOr extends DecoderItem {

  private static DecoderOr instance = null;

  public static DecoderOr get() {
    if (null == instance) {
      instance = new DecoderOr();
    }

    return instance;
  }

  private DecoderOr() {
    super(32, true, "00000000000000000000000000100101",
          "11111100000000000000011111111111");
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
    R rd = null;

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

    if (!matchNextOpc(image, BitVector.valueOf("00000100101", 2, 11))) {
      return null;
    }

    // Arguments follow the order rd, rs, rt rather than the field order.
    return newResult(new or(rd, rs, rt));
  }
}
