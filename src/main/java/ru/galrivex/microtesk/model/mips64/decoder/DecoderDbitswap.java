/*
 * Turns a 32-bit dbitswap encoding into a dbitswap operation on registers rd and rt. The shared
 * instance checks the pattern under the mask. decode matches an 11-bit head, reads rt and then rd,
 * and matches an 11-bit tail, returning null on the first mismatch.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.dbitswap;

public final class DecoderDbitswap extends DecoderItem {
  private static DecoderDbitswap instance = null;

  public static DecoderDbitswap get() {
    if (null == instance) {
      instance = new DecoderDbitswap();
    }

    return instance;
  }

  private DecoderDbitswap() {
    // Example: 0x7C042824 decodes with rt field 4 and rd field 5.
    super(32, true, "01111100000000000000000000100100", "11111111111000000000011111111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    TempVars vars__ = TempVars.newFactory().create();

    ru.galrivex.microtesk.model.mips64.mode.R rd = null;
    ru.galrivex.microtesk.model.mips64.mode.R rt = null;

    if (!matchNextOpc(image, BitVector.valueOf("01111100000", 2, 11))) {
      return null;
    }
    // The image carries rt before rd, so rt is read first, while the dbitswap constructor takes rd
    // first.
    rt = (ru.galrivex.microtesk.model.mips64.mode.R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }
    rd = (ru.galrivex.microtesk.model.mips64.mode.R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }
    // This tail, 00000100100, is the only fixed part that differs from bitswap's 00000100000.
    if (!matchNextOpc(image, BitVector.valueOf("00000100100", 2, 11))) {
      return null;
    }
    return newResult(new dbitswap(rd, rt));
  }
}
