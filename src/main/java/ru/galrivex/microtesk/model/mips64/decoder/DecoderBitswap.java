/*
 * Turns a 32-bit bitswap encoding into a bitswap operation on registers rd and rt. The shared
 * instance screens the image with the pattern and mask. decode then matches an 11-bit head, reads
 * two register fields and matches an 11-bit tail, returning null on the first failure.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.bitswap;

public final class DecoderBitswap extends DecoderItem {
  private static DecoderBitswap instance = null;

  public static DecoderBitswap get() {
    if (null == instance) {
      instance = new DecoderBitswap();
    }

    return instance;
  }

  private DecoderBitswap() {
    // Both ends are fixed and only the two 5-bit register fields in the middle are free. Example:
    // 0x7C042820 gives rt field 4 and rd field 5.
    super(32, true, "01111100000000000000000000100000", "11111111111000000000011111111111");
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
    // rt comes before rd in the image, so it is read first even though the bitswap constructor
    // takes rd first.
    rt = (ru.galrivex.microtesk.model.mips64.mode.R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }
    rd = (ru.galrivex.microtesk.model.mips64.mode.R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00000100000", 2, 11))) {
      return null;
    }
    return newResult(new bitswap(rd, rt));
  }
}
