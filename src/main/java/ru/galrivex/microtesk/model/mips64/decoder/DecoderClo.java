/*
 * Decodes a 32-bit word with opcode 011100 and low bits 00000100001 into a clo operation taking rd
 * and rs registers. The shared singleton's decode checks the fixed bits, rewinds its read
 * position, and reads opcode, rs, two 5-bit register fields and the trailing 11 fixed bits in that
 * order, returning null at the first failure.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderClo extends DecoderItem {
  private static DecoderClo instance = null;

  /**
   * Created on the first call and then shared by every caller, together with its read position.
   */
  public static DecoderClo get() {
    if (null == instance) {
      instance = new DecoderClo();
    }
    return instance;
  }

  /**
   * Fixed bits are opcode 011100 and bits 10..0 = 00000100001; rs and the two 5-bit fields at
   * 20..16 and 15..11 are free.
   */
  private DecoderClo() {
    super(32,
          true,
          "01110000000000000000000000100001",
          "11111100000000000000011111111111");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ =
      TempVars.newFactory().create();

    ru.galrivex.microtesk.model.mips64.mode.R rd = null;
    ru.galrivex.microtesk.model.mips64.mode.R rs = null;
    if (!matchNextOpc(image, BitVector.valueOf("011100", 2, 6))) {
      return null;
    }
    rs = (ru.galrivex.microtesk.model.mips64.mode.R)readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }
    rd = (ru.galrivex.microtesk.model.mips64.mode.R)readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }
    // Bits 20..16 and 15..11 are both read as registers. This second read overwrites rd, so the
    // result carries bits 15..11.
    rd = (ru.galrivex.microtesk.model.mips64.mode.R)readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }
    // Bits 10..6 must be zero and bits 5..0 must be 100001; one wrong bit here rejects a word
    // whose register fields all decoded.
    if (!matchNextOpc(image, BitVector.valueOf("00000100001", 2, 11))) {
      return null;
    }
    return newResult(new
      ru.galrivex.microtesk.model.mips64.op.clo(rd, rs));
  }
}
