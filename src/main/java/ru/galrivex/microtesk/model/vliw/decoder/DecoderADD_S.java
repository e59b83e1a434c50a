/*
 * Recognises the 32-bit ADD_S encoding, which has three F register operands, and returns an ADD_S
 * built from them, or null on any mismatch.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.ADD_S;

public final class DecoderADD_S extends DecoderItem {
  private static DecoderADD_S instance = null;

  public static DecoderADD_S get() {
    if (null == instance) {
      instance = new DecoderADD_S();
    }
    return instance;
  }

  private DecoderADD_S() {
    // The top 11 bits (01000110000) and the low 6 bits (000000) are fixed, and the 15 bits between
    // them hold ft, fs and fd. ABS_S, C_EQ_S and C_LE_S start with the same 11 bits and are told
    // apart by their low bits.
    super(32, true, "01000110000000000000000000000000", "11111111111000000000000000111111");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    // ADD_S F[fd]->F[fs], F[ft]
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();

    F fd = null;
    F fs = null;
    F ft = null;

    if (!matchNextOpc(image, BitVector.valueOf("01000110000", 2, 11))) {
      return null;
    }

    // ft is read first because it sits highest in the open bits, yet ADD_S is built as (fd, fs,
    // ft).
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

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
      return null;
    }

    return newResult(new ADD_S(fd, fs, ft));
  }
}
