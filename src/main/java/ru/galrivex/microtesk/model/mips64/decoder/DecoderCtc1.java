/*
 * Decodes a 32-bit word into a ctc1 operation that pairs general register rt with floating-point
 * register fs. It follows the same steps as the cfc1 decoder and differs only in its 11-bit
 * prefix, which both masks fix, so the two patterns never accept the same word.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderCtc1 extends DecoderItem {
  private static DecoderCtc1 instance = null;

  public static DecoderCtc1 get() {
    if (null == instance) {
      instance = new DecoderCtc1();
    }
    return instance;
  }

  private DecoderCtc1() {
    super(32,
          true,
          "01000100110000000000000000000000",
          "11111111111000000000011111111111");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ =
      TempVars.newFactory().create();

    ru.galrivex.microtesk.model.mips64.mode.R rt = null;
    ru.galrivex.microtesk.model.mips64.mode.FR fs = null;
    // Matching the prefix here moves the read position past it. The 10 open bits that follow hold
    // rt and then fs.
    if (!matchNextOpc(image, BitVector.valueOf("01000100110", 2, 11))) {
      return null;
    }
    rt = (ru.galrivex.microtesk.model.mips64.mode.R)readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }
    fs = (ru.galrivex.microtesk.model.mips64.mode.FR)readNextPrimitive(image, DecoderFR.get());
    if (null == fs) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00000000000", 2, 11))) {
      return null;
    }
    return newResult(new
      ru.galrivex.microtesk.model.mips64.op.ctc1(rt, fs));
  }
}
