/*
 * Turns a 32-bit image with top six bits 000000 and low eleven bits 00000100101 into an OR
 * operation. It matches the opcode, reads rs, rt and rd, then checks the low field. It returns
 * null at the first mismatch or failed read.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.OR;

public final class DecoderOR extends DecoderItem {
  private static DecoderOR instance = null;

  public static DecoderOR get() {
    if (null == instance) {
      instance = new DecoderOR();
    }
    return instance;
  }

  private DecoderOR() {
    // The mask leaves free only the bits between the top six and the low eleven, which hold the
    // three register fields.
    super(32, true, "00000000000000000000000000100101", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    R rs = null;
    R rt = null;
    R rd = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6)))
      return null;
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs)
      return null;
    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;
    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("00000100101", 2, 11)))
      return null;

    // rd goes first to the operation, though it is read last.
    return newResult(new OR(rd, rs, rt));
  }
}
