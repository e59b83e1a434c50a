/*
 * Decodes a 32-bit image into a two-operand NEG_S over F registers, or returns null when any field
 * fails. It checks 16 fixed bits, reads fs and then fd via DecoderF, and checks 6 trailing bits.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.NEG_S;

public final class DecoderNEG_S extends DecoderItem {
  private static DecoderNEG_S instance = null;

  public static DecoderNEG_S get() {
    if (null == instance) {
      instance = new DecoderNEG_S();
    }
    return instance;
  }

  private DecoderNEG_S() {
    // The mask splits the word as 16 + 10 + 6. The 10 free bits between the masked fields hold fs
    // and fd.
    super(32, true, "01000110000000000000000000000111", "11111111111111110000000000111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    F fd = null;
    F fs = null;

    if (!matchNextOpc(image, BitVector.valueOf("0100011000000000", 2, 16))) {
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
    if (!matchNextOpc(image, BitVector.valueOf("000111", 2, 6))) {
      return null;
    }

    // fd is passed first even though it was read second.
    return newResult(new NEG_S(fd, fs));
  }
}
