/*
 * Decodes a 32-bit image into an SLL with destination rd, source rt and shift amount sa, or
 * returns null on mismatch. It checks 11 zero bits, reads rt and rd through DecoderR, reads sa as
 * an INDEX immediate, then checks 6 trailing zero bits.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.SLL;

public final class DecoderSLL extends DecoderItem {
  private static DecoderSLL instance = null;

  public static DecoderSLL get() {
    if (null == instance) {
      instance = new DecoderSLL();
    }
    return instance;
  }

  private DecoderSLL() {
    // Only the middle 15 bits are free, 5 each for rt, rd and sa. The pattern is all zeros, so
    // every masked bit must be 0.
    super(32, true, "00000000000000000000000000000000", "11111111111000000000000000111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    R rd = null;
    R rt = null;
    Immediate sa = null;

    if (!matchNextOpc(image, BitVector.valueOf("00000000000", 2, 11))) {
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
    // sa is read with the same INDEX type that DecoderR uses for a 5-bit register field.
    sa = readNextImmediate(image, TypeDefs.INDEX);
    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
      return null;
    }

    // The constructor order is rd, rt, sa, while the bits run rt, rd, sa.
    return newResult(new SLL(rd, rt, sa));
  }
}
