/*
 * Turns a 32-bit fclass_d encoding into an fclass_d operation with an X destination and an FR
 * source. After isOpcMatch and a position reset, decode walks the fields from bit 31 down: funct7
 * 1110001, a 5-bit selector 00000, rs1, funct3 001, rd and opcode 1010011. Any mismatch or failed
 * register read returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fclass_d;

public final class DecoderFclass_d extends DecoderItem {
  private static DecoderFclass_d instance = null;

  public static DecoderFclass_d get() {
    if (null == instance) {
      instance = new DecoderFclass_d();
    }
    return instance;
  }

  private DecoderFclass_d() {
    // Twelve leading mask ones fix funct7 and the selector at bits 24..20 together. Only rs1 (bits
    // 19..15) and rd (bits 11..7) are left free.
    super(32, true, "11100010000000000001000001010011", "11111111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    X rd = null;
    FR rs1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1110001", 2, 7))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }
    rs1 = (FR)
        readNextPrimitive(image, DecoderFR.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }
    // rd is decoded with DecoderX while rs1 went through DecoderFR, matching the X and FR types
    // that fclass_d receives.
    rd = (X)
        readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fclass_d(rd, rs1));
  }
}
