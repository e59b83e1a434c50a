/*
 * Decodes a 32-bit image into a MUL_S operation over three F registers, or returns null when any
 * step fails. After 11 fixed bits it reads ft, fs and fd through DecoderF, then checks 6 trailing
 * fixed bits.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.MUL_S;

public final class DecoderMUL_S extends DecoderItem {
  private static DecoderMUL_S instance = null;

  public static DecoderMUL_S get() {
    if (null == instance) {
      instance = new DecoderMUL_S();
    }
    return instance;
  }

  private DecoderMUL_S() {
    // The mask has 11 leading ones and 6 trailing ones. The 15 free bits between them hold the
    // three 5-bit register fields.
    super(32, true, "01000110000000000000000000000010", "11111111111000000000000000111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    F fd = null;
    F fs = null;
    F ft = null;

    if (!matchNextOpc(image, BitVector.valueOf("01000110000", 2, 11))) {
      return null;
    }
    ft = (F) readNextPrimitive(image, DecoderF.get());
    if (null == ft) {
      return null;
    }
    fs = (F) readNextPrimitive(image, DecoderF.get());
    if (null == fs) {
      return null;
    }
    fd = (F) readNextPrimitive(image, DecoderF.get());
    if (null == fd) {
      return null;
    }
    // Low bits 000010 separate MUL_S from SUB_S (000001) and NEG_S (000111), which share the same
    // leading 11 bits.
    if (!matchNextOpc(image, BitVector.valueOf("000010", 2, 6))) {
      return null;
    }

    // The bit order is ft, fs, fd, and the constructor takes them reversed.
    return newResult(new MUL_S(fd, fs, ft));
  }
}
