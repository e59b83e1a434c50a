/*
 * Decodes a 32-bit image into an ADD_S operation, or returns null on any mismatch. After the
 * pattern-and-mask test it reads an 11-bit constant, then ft, fs and fd through DecoderF, then a
 * 6-bit constant. It builds ADD_S with the registers reordered to fd, fs, ft.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.ADD_S;

/**
 * Instruction decoder for 'add.S' operation.
 *
 */
public final class DecoderADD_S extends DecoderItem {
  private static DecoderADD_S instance = null;

  public static DecoderADD_S get() {
    if (null == instance) {
      instance = new DecoderADD_S();
    }

    return instance;
  }

  private DecoderADD_S() {
    // The mask is 11 fixed bits, 15 operand bits for ft, fs and fd, then 6 fixed bits. Both fixed
    // runs equal the constants matched in decode.
    super(32, true, "01000110000000000000000000000000", "11111111111000000000000000111111");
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

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
      return null;
    }

    return newResult(new ADD_S(fd, fs, ft));
  }
}
