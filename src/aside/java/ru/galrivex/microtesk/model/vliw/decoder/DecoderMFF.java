/*
 * Recognises the 32-bit MFF encoding and builds an MFF from a general register rt and an F
 * register fs. After the whole-word check, decode reads the fields in bit order and returns null
 * on the first fixed part or operand that fails.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.MFF;

public final class DecoderMFF extends DecoderItem {
  private static DecoderMFF instance = null;

  public static DecoderMFF get() {
    if (null == instance) {
      instance = new DecoderMFF();
    }

    return instance;
  }

  private DecoderMFF() {
    // The mask fixes 11 leading and 11 trailing bits. That leaves 10 bits between them for rt and
    // the 5-bit fs read through DecoderF.
    super(32, true,
        "01000100000000000000000000000000",
        "11111111111000000000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    R rt = null;
    F fs = null;

    if (!matchNextOpc(image, BitVector.valueOf("01000100000", 2, 11))) {
      return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }

    fs = (F) readNextPrimitive(image, DecoderF.get());
    if (null == fs) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("00000000000", 2, 11))) {
      return null;
    }

    return newResult(new MFF(rt, fs));
  }
}
