/*
 * Recognizes a 32-bit srlv word with three register fields. decode matches the six-bit zero
 * opcode, reads rs, rt and rd through the shared DecoderREG, then requires the 11-bit tail
 * 00000000110. Any null register or mismatch returns null with no result.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.srlv;

public final class DecoderSrlv extends DecoderItem {
  private static DecoderSrlv instance = null;

  public static DecoderSrlv get() {
    if (null == instance) {
      instance = new DecoderSrlv();
    }
    return instance;
  }

  private DecoderSrlv() {
    super(32, true, "00000000000000000000000000000110", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    REG rt = null;
    REG rd = null;
    REG rs = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6)))
      return null;
    rs = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rs)
      return null;
    rt = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rt)
      return null;
    // rd occupies bits 16 to 20 counted from the left, the last register field before the tail.
    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("00000000110", 2, 11)))
      return null;

    // The constructor order is rd, rt, rs, not the read order.
    return newResult(new srlv(rd, rt, rs));
  }
}
