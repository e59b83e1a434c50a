/*
 * Decodes a 32-bit image into an ADD operation, or returns null on any mismatch. After the
 * pattern-and-mask test, decode reads a 6-bit constant, then rs, rt and rd through DecoderR, then
 * an 11-bit constant. Fields are read in that fixed order, which differs from the rd, rs, rt order
 * the ADD constructor takes.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.ADD;

/**
 * Instruction decoder for 'add' operation.
 *
 */
public final class DecoderADD extends DecoderItem {
  private static DecoderADD instance = null;

  public static DecoderADD get() {
    if (null == instance) {
      instance = new DecoderADD();
    }

    return instance;
  }

  private DecoderADD() {
    // The mask's 15 zero bits, between the 6 leading and 11 trailing fixed bits, are where rs, rt
    // and rd are read from.
    super(32, true, "00000000000000000000000000100000", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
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

    if (!matchNextOpc(image, BitVector.valueOf("00000100000", 2, 11))) {
      return null;
    }

    return newResult(new ADD(rd, rs, rt));
  }
}
