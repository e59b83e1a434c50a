/*
 * Recognizes the jalr encoding and builds a jalr operation from two registers. decode() reads
 * opcode 000000, rs, a five-bit field that must be zero, rd, and the eleven-bit tail 00000001001,
 * returning null at the first mismatch.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.jalr;

public final class DecoderJalr extends DecoderItem {
  private static DecoderJalr instance = null;

  public static DecoderJalr get() {
    if (null == instance) {
      instance = new DecoderJalr();
    }
    return instance;
  }

  private DecoderJalr() {
    // Besides the opcode and tail, the mask fixes the five positions between rs and rd. A nonzero
    // value there fails isOpcMatch before any field is read.
    super(32, true, "00000000000000000000000000001001", "11111100000111110000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    REG rs = null;
    REG rd = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6)))
      return null;
    rs = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rs)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
      return null;
    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("00000001001", 2, 11)))
      return null;

    return newResult(new jalr(rd, rs));
  }
}
