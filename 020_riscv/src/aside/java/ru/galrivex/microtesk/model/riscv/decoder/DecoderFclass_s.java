/*
 * Turns a 32-bit fclass_s encoding into an fclass_s operation with an X destination and an FR
 * source. After isOpcMatch and a position reset, decode consumes funct7 1110000, selector 00000,
 * rs1, funct3 001, rd and opcode 1010011 in that order. It returns null at the first mismatch or
 * unreadable register.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fclass_s;

public final class DecoderFclass_s extends DecoderItem {
  private static DecoderFclass_s instance = null;

  public static DecoderFclass_s get() {
    if (null == instance) {
      instance = new DecoderFclass_s();
    }
    return instance;
  }

  private DecoderFclass_s() {
    // Identical to the fclass_d pattern except at bit 25, where funct7 is 1110000 here and 1110001
    // there, so an fclass_d image fails this decoder's checks.
    super(32, true, "11100000000000000001000001010011", "11111111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    X rd = null;
    FR rs1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1110000", 2, 7))) {
      return null;
    }
    // Bits 24..20 hold the constant 00000 rather than a register, which is why only rd and rs1
    // reach fclass_s.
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
    rd = (X)
        readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fclass_s(rd, rs1));
  }
}
