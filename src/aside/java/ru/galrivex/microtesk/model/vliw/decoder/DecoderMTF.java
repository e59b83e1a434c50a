/*
 * Recognises the 32-bit MTF encoding and builds an MTF from a general register rt and an F
 * register fs. After the whole-word check, decode reads the fields in bit order and returns null
 * on the first fixed part or operand that fails.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.MTF;

public final class DecoderMTF extends DecoderItem {
  private static DecoderMTF instance = null;

  public static DecoderMTF get() {
    if (null == instance) {
      instance = new DecoderMTF();
    }

    return instance;
  }

  private DecoderMTF() {
    // The mask is the same as MFF's. The opcode 01000100100 differs from MFF's 01000100000 in a
    // single bit, and that bit alone tells the two apart.
    super(32, true,
        "01000100100000000000000000000000",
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

    if (!matchNextOpc(image, BitVector.valueOf("01000100100", 2, 11))) {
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

    return newResult(new MTF(rt, fs));
  }
}
