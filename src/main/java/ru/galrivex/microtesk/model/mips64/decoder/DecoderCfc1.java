/*
 * Decodes a 32-bit word into a cfc1 operation that pairs a general register rt with a
 * floating-point register fs. After the pattern check, decode matches an 11-bit prefix, reads rt
 * and then fs, and requires an 11-bit zero tail. The mask leaves open only the 10 bits between
 * prefix and tail, which the two registers fill.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderCfc1 extends DecoderItem {
  private static DecoderCfc1 instance = null;

  public static DecoderCfc1 get() {
    if (null == instance) {
      instance = new DecoderCfc1();
    }
    return instance;
  }

  private DecoderCfc1() {
    super(32,
          true,
          "01000100010000000000000000000000",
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
    if (!matchNextOpc(image, BitVector.valueOf("01000100010", 2, 11))) {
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
    // A nonzero tail rejects the word even when both registers decoded.
    if (!matchNextOpc(image, BitVector.valueOf("00000000000", 2, 11))) {
      return null;
    }
    return newResult(new
      ru.galrivex.microtesk.model.mips64.op.cfc1(rt, fs));
  }
}
