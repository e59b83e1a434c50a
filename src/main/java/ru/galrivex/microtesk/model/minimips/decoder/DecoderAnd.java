/*
 * Recognizes the and encoding, a register-register form laid out like add, and builds an and
 * operation. decode() reads opcode 000000, then rs, rt and rd through DecoderREG, then checks the
 * tail 00000100100. Any failed match or null register returns null.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.and;

public final class DecoderAnd extends DecoderItem {
  private static DecoderAnd instance = null;

  public static DecoderAnd get() {
    if (null == instance) {
      instance = new DecoderAnd();
    }
    return instance;
  }

  private DecoderAnd() {
    // The mask leaves free only the fifteen positions of the three register fields: 6 + 15 + 11 =
    // 32.
    super(32, true, "00000000000000000000000000100100", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    REG rs = null;
    REG rt = null;
    REG rd = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6)))
      return null;
    rs = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rs)
      return null;
    rt = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rt)
      return null;
    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("00000100100", 2, 11)))
      return null;

    // The operands go to and in the order rd, rs, rt.
    return newResult(new and(rd, rs, rt));
  }
}
