/*
 * Turns a 32-bit image whose top six bits are 000101 into a BNE operation. It reads the opcode,
 * rs, rt and a branch offset in that order and returns null at the first failed match or read.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.BNE;

public final class DecoderBNE extends DecoderItem {
  private static DecoderBNE instance = null;

  public static DecoderBNE get() {
    if (null == instance) {
      instance = new DecoderBNE();
    }
    return instance;
  }

  private DecoderBNE() {
    // Differs from BEQ's pattern only in the lowest opcode bit, and both use the same mask, so an
    // image can match at most one of them.
    super(32, true, "00010100000000000000000000000000", "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    R rs = null;
    R rt = null;
    IsaPrimitive offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("000101", 2, 6)))
      return null;
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs)
      return null;
    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;
    // The offset is decoded as a primitive via DecoderBRANCH_OFFSET, not read as a plain immediate
    // like LW's offset.
    offset = readNextPrimitive(image, DecoderBRANCH_OFFSET.get());
    if (null == offset)
      return null;

    return newResult(new BNE(rs, rt, offset));
  }
}
