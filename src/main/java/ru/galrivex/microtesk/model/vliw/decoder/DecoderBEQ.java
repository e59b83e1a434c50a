/*
 * Turns a 32-bit image whose top six bits are 000100 into a BEQ operation. It reads the opcode,
 * then rs and rt, then the offset through the branch-offset decoder group. It returns null as soon
 * as a match or read fails.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.BEQ;

public final class DecoderBEQ extends DecoderItem {
  private static DecoderBEQ instance = null;

  public static DecoderBEQ get() {
    if (null == instance) {
      instance = new DecoderBEQ();
    }
    return instance;
  }

  private DecoderBEQ() {
    // The mask fixes only the top six bits; all other bits are operand fields.
    super(32, true, "00010000000000000000000000000000", "11111100000000000000000000000000");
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

    if (!matchNextOpc(image, BitVector.valueOf("000100", 2, 6)))
      return null;
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs)
      return null;
    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;
    offset = readNextPrimitive(image, DecoderBRANCH_OFFSET.get());
    if (null == offset)
      return null;

    // Unlike ADDI, the operands go to BEQ in image order: rs, rt, offset.
    return newResult(new BEQ(rs, rt, offset));
  }
}
