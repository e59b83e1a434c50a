/*
 * Recognizes a 32-bit RISC-V fadd.d word and builds an fadd_d operation from it. The constructor's
 * pattern and mask fix funct7 0000001, funct3 000 and opcode 1010011. decode first screens the
 * whole word with them. It then walks the fields from the leftmost bit, reading rs2, rs1 and rd as
 * F registers, and returns null at the first mismatch rather than throwing.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fadd_d;

public final class DecoderFadd_d extends DecoderItem {
  private static DecoderFadd_d instance = null;
  /**
   * Creates the single instance on first use and returns it afterwards; because the constructor is
   * private, this is the only way to obtain one.
   */
  public static DecoderFadd_d get() {
    if(null == instance) {
      instance = new DecoderFadd_d();
    }
    return instance;
  }

  private DecoderFadd_d() {
    super(32, true, "00000010000000000000000001010011", "11111110000000000111000001111111");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    F rd = null;
    F rs1 = null;
    F rs2 = null;
    if(!matchNextOpc(image, BitVector.valueOf("0000001", 2, 7))) return null;
    rs2 = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rs2) return null;
    rs1 = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rs1) return null;
    if(!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) return null;
    rd = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rd) return null;
    if(!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) return null;
    return newResult(new fadd_d(rd, rs1, rs2));
  }
}
